/*
 * Declares callbacks, all returning nothing, that an implementing object provides so another
 * object can pass it member profile events. Each method is abstract, so an implementer must define
 * every one, and any result comes only from its own side effects.
 */
package com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.listener

import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.model.MemberProfileAttributes

interface MemberProfileClicked {
  fun addToFavoriteClicked(memberID: String, memberAction: String)
  fun currentPhotoURL(url: String)
  fun removeFavoriteClicked(memberID: String)
  fun upgradeToPremium()
  fun redirectToPhotoDetailsClicked(position:Int, profileAttributes: MemberProfileAttributes, imageUrl: String)
  fun  blockMemberProfileClick(hide: Boolean)
  fun  reportMemberProfileClick(isMemberAlreadyReported: Boolean, userName:String)
  fun scrollNotesPremiumView()
  /**
   * The state arrives as a plain string, so its allowed values are set by the callers, not by this
   * type.
   */
  fun hideUnHideMemberProfileClick(states: String)
  fun redirectToMessagesClick()
  fun isPrivatePhotoClick(isPrivate: Boolean)
  fun swipePager(currentItem: Int)
  fun getUserPrivatePhotoCount()
  fun checkPremiumUpgradeClick()
  fun requestPrivatePhotoClick()
  /**
   * Permission states are also untyped strings, with the same lack of checking.
   */
  fun shareUnSharePrivatePhotoPermission(permissionStates: String)
  fun userNotesClick()
  fun requestToUploadMorePhotos(requestMorePhoto:String)
  fun askToVerifyClicked(checkBackgroundLabel:String)
}
