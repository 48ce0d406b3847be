/*
 * Models a session's state as a closed set: three singleton stages, plus a completed state that
 * carries a session ID and a flag.
 */
package com.torrevel.seekingarrangement.kotlin.common.cardinalauthentication

sealed class CardinalServiceSessionState {
  object Started : CardinalServiceSessionState()
  object InProgress : CardinalServiceSessionState()
  object None : CardinalServiceSessionState()

  data class Completed(val sessionID: String, val completed: Boolean) :
      CardinalServiceSessionState()
}
