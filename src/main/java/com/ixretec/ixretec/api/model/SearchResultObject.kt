/*
 * Marker interface with no members, so it places no requirements on implementers.
 */
package com.ixretec.ixretec.api.model

interface SearchResultObject
