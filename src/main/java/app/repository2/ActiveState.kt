/*
 * Holds an account id and an environment together as one value.
 */
package app.repository2

import com.ixretec.ixretec.api.model.Environment

data class ActiveState(val accountId: String, val environment: Environment)
