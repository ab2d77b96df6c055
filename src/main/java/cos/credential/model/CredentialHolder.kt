/*
 * Declares an empty class with no fields or methods.
 */
package cos.credential.model

class CredentialHolder {

}
