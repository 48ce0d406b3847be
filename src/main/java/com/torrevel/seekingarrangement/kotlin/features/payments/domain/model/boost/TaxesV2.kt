/*
 * Has no properties, and as a plain class rather than a data class, its instances compare by
 * identity.
 */
package com.torrevel.seekingarrangement.kotlin.features.payments.domain.model.boost

class TaxesV2
