package app.asn1

import asn1.ASN1Object
import asn1.ASN1Sequence

data class ASN1Query(
    val obj: ASN1Object
) {
    // Wraps every element of the sequence in its own query.
    fun children(): List<ASN1Query> {
        // This throws ClassCastException when obj is not an ASN1Sequence.
        return (obj as ASN1Sequence).elements().map { ASN1Query(it) }
    }
}
