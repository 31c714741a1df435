/*
 * Carries an integrity verdict and the message to show with it.
 */
package unnamed

data class IntegrityCheck(val valid: Boolean, val message: String)
