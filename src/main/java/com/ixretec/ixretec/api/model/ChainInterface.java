/*
 * Read access to a chain's type, representative company and id.
 */
package com.ixretec.ixretec.api.model;

public interface ChainInterface {
    Chain.ChainTypeEnum getChainType();
    Company getCompany();
    String getId();
}
