/*
 * Extension on SaHostActivity that disconnects the shared PusherHelperNew connection and uses no
 * activity state.
 */
package com.torrevel.seekingarrangement.kotlin.features.host.presentation

import com.torrevel.seekingarrangement.repositories.PusherHelperNew

internal fun SaHostActivity.disconnectPusherOnDestroy() {

    PusherHelperNew.disconnectPusher()

}
