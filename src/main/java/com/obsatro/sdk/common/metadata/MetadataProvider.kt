package com.obsatro.sdk.common.metadata

/**
 * An object responsible for providing metadata associated with the SDK.
 */
@ExperimentalMetadataApi
public object MetadataProvider {

    private const val USER_ID_PROPERTY_NAME = "userId"
    private const val MAP_SUPPLIER_IDS_PROPERTY_NAME = "mapSupplierIds"

    /**
     * These keys can only be written through userId and mapSupplierIds; setProperty rejects them.
     */
    private val PREDEFINED_KEYS = listOf(USER_ID_PROPERTY_NAME, MAP_SUPPLIER_IDS_PROPERTY_NAME)

    /**
     * Single backing store for all metadata; properties returns a copy of it, so callers cannot
     * change it.
     */
    private val customProperties: MutableMap<String, Any> by lazy { mutableMapOf<String, Any>() }

    /**
     * An optional metadata associated with the SDK session.
     */
    @ExperimentalMetadataApi
    public val properties: Map<String, Any>
        get() = customProperties.toMap()

    /**
     * An optional user ID to be included in the session metadata.
     */
    @ExperimentalMetadataApi
    public var userId: String? = null
        get() = customProperties[USER_ID_PROPERTY_NAME] as? String
        set(value) {
            // A null or blank ID removes the entry instead of storing it, so properties never
            // holds a blank userId.
            value?.takeUnless { it.isBlank() }?.let {
                customProperties[USER_ID_PROPERTY_NAME] = it
            } ?: run {
                customProperties.remove(USER_ID_PROPERTY_NAME)
            }
            // The getter reads the map, not this field, so a blank value assigned here still reads
            // back as null.
            field = value
        }

    /**
     * An optional list of map supplier IDs to be included in the session metadata.
     */
    public var mapSupplierIds: List<Int>? = null
        get() {
            // A safe cast and an Int filter mean a non-list entry reads as null and non-Int
            // elements are dropped.
            val value = customProperties[MAP_SUPPLIER_IDS_PROPERTY_NAME] as? List<*>
            return value?.filterIsInstance<Int>()
        }
        set(value) {
            // A null or empty list removes the entry, so properties never holds an empty list.
            value?.takeUnless { it.isEmpty() }?.let {
                customProperties[MAP_SUPPLIER_IDS_PROPERTY_NAME] = it
            } ?: run {
                customProperties.remove(MAP_SUPPLIER_IDS_PROPERTY_NAME)
            }
            field = value
        }

    /**
     * Adds a new boolean metadata entry with the specified [key] and [content]
     *
     * @param key The key for the entry. Must be unique in the metadata properties.
     * @param content The boolean content to be associated with the key.
     * @throws IllegalArgumentException If the specified key is predefined.
     */
    @ExperimentalMetadataApi
    public fun setProperty(key: String, content: Boolean) {
        // Throws IllegalArgumentException for reserved keys; any other existing key is
        // overwritten.
        require(!PREDEFINED_KEYS.contains(key)) {
            "$key is predefined and can not be set as custom property"
        }
        customProperties[key] = content
    }

    /**
     * Adds a new string metadata entry with the specified [key] and [content]
     *
     * @param key The key for the entry. Must be unique in the metadata properties.
     *            Note that the keys "userId" and "mapSupplierIds" are reserved.
     * @param content The string content to be associated with the key.
     * @throws IllegalArgumentException If the specified key is predefined.
     */
    @ExperimentalMetadataApi
    public fun setProperty(key: String, content: String) {
        require(!PREDEFINED_KEYS.contains(key)) {
            "$key is predefined and can not be set as custom property"
        }
        customProperties[key] = content
    }

    /**
     * Removes the metadata entry with the specified [key] if it exists.
     * If in case, the specified key is not set before or was removed before, nothing will happen.
     *
     * @param key The key of the entry to be removed.
     */
    @ExperimentalMetadataApi
    public fun removeProperty(key: String) {
        // Accepts any key, including the reserved ones, so it can also clear userId or
        // mapSupplierIds.
        customProperties.remove(key)
    }
}
