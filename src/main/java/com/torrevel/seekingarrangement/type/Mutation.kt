/*
 * Describes the GraphQL Mutation root type for Apollo: one ObjectType plus an argument definition
 * for each listed mutation field, every argument named params.
 */
package com.torrevel.seekingarrangement.type

import com.apollographql.apollo.api.CompiledArgumentDefinition
import com.apollographql.apollo.api.ObjectType

class Mutation {
  companion object {
    /**
     * All eight definitions carry the same argument name, params, so only the property name ties
     * each one to its mutation field.
     */
    val __putSettings_params: CompiledArgumentDefinition =
      CompiledArgumentDefinition.Builder("params").build()

    val __putNotificationSettings_params: CompiledArgumentDefinition =
      CompiledArgumentDefinition.Builder("params").build()

    val __postFavorites_params: CompiledArgumentDefinition =
      CompiledArgumentDefinition.Builder("params").build()

    val __deleteFavorites_params: CompiledArgumentDefinition =
      CompiledArgumentDefinition.Builder("params").build()

    val __deleteHides_params: CompiledArgumentDefinition =
      CompiledArgumentDefinition.Builder("params").build()

    val __putMemberNotes_params: CompiledArgumentDefinition =
      CompiledArgumentDefinition.Builder("params").build()

    val __deleteMemberNotes_params: CompiledArgumentDefinition =
      CompiledArgumentDefinition.Builder("params").build()

    val __deletePhotoPermissions_params: CompiledArgumentDefinition =
      CompiledArgumentDefinition.Builder("params").build()

    /**
     * Built once in the companion object, so every reference shares this single instance.
     */
    val type: ObjectType = ObjectType.Builder("Mutation").build()
  }
}
