/*
 * Declares the Dagger component tree used to inject the app: one root singleton component and
 * seven subcomponents, each matched to an Android lifetime. Parent links come from builder
 * modules: SingletonC installs the ones for ActivityRetainedC and ServiceC, ActivityRetainedC the
 * ones for ActivityC and ViewModelC, ActivityC the ones for FragmentC and ViewC, and FragmentC the
 * one for ViewWithFragmentC. A child sees every binding of its ancestors, so code in a fragment
 * can receive singleton, retained and activity objects together. Classes become injection targets
 * when a component implements their injector interface, and Hilt's component managers reach each
 * child builder through the entry-point interfaces the parent implements.
 */
package com.torrevel.seekingarrangement.global;

import com.torrevel.seekingarrangement.kotlin.common.activities.WebViewActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.common.fcm.FcmTokenViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.common.hcaptcha.HCaptchaViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.common.metadata.MetaDataViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.common.nagbars.NagBarViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.common.paymentcountries.FetchPaymentCountriesViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.common.userlocations.UserLocationsViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.di.modules.AppModule;
import com.torrevel.seekingarrangement.kotlin.di.modules.AuthModule;
import com.torrevel.seekingarrangement.kotlin.di.modules.ChangeEmailModule;
import com.torrevel.seekingarrangement.kotlin.di.modules.ChangePasswordModule;
import com.torrevel.seekingarrangement.kotlin.di.modules.DeleteOrDisableAccountModule;
import com.torrevel.seekingarrangement.kotlin.di.modules.DragynModule;
import com.torrevel.seekingarrangement.kotlin.di.modules.EditProfileModule;
import com.torrevel.seekingarrangement.kotlin.di.modules.ForceVersionModule;
import com.torrevel.seekingarrangement.kotlin.di.modules.GetListingsModule;
import com.torrevel.seekingarrangement.kotlin.di.modules.GetUploadUrlModule;
import com.torrevel.seekingarrangement.kotlin.di.modules.InterestsModule;
import com.torrevel.seekingarrangement.kotlin.di.modules.MemberEtiquetteModule;
import com.torrevel.seekingarrangement.kotlin.di.modules.MemberProfileModule;
import com.torrevel.seekingarrangement.kotlin.di.modules.MessagesModule;
import com.torrevel.seekingarrangement.kotlin.di.modules.MessagingSlsModule;
import com.torrevel.seekingarrangement.kotlin.di.modules.MixpanelModule;
import com.torrevel.seekingarrangement.kotlin.di.modules.NagBarRegisterModule;
import com.torrevel.seekingarrangement.kotlin.di.modules.NicknameModule;
import com.torrevel.seekingarrangement.kotlin.di.modules.OnboardingModule;
import com.torrevel.seekingarrangement.kotlin.di.modules.PaymentsModule;
import com.torrevel.seekingarrangement.kotlin.di.modules.PhoneNumberAuthModule;
import com.torrevel.seekingarrangement.kotlin.di.modules.PushTokenRegisterModule;
import com.torrevel.seekingarrangement.kotlin.di.modules.ReportMemberModule;
import com.torrevel.seekingarrangement.kotlin.di.modules.SearchModule;
import com.torrevel.seekingarrangement.kotlin.di.modules.SeekingModule;
import com.torrevel.seekingarrangement.kotlin.di.modules.SettingsModule;
import com.torrevel.seekingarrangement.kotlin.di.modules.ThanosModule;
import com.torrevel.seekingarrangement.kotlin.di.modules.UserLocationsModule;
import com.torrevel.seekingarrangement.kotlin.di.network.NetworkModule;
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.EnterPhoneNumberFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.ForgotPasswordFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.SelectDobFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.SelectGenderFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.SelectInterestedInFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.SelectSeekingAccountTypeFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.VerifyPhoneNumberNumberFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.changemail.ChangeEmailFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.changemail.VerifyChangeEmailFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.passwordless.AccountNotFoundFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.passwordless.ContinueWithEmailFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.passwordless.EmailPromptFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.passwordless.LoginViaPasswordFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.passwordless.PasswordLessLoginFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.passwordless.PasswordlessJoinFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.passwordless.VerifyEmailFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.passwordless.VerifyEmailOnJoinFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.fragments.passwordless.VerifyOtpFromEmailPromptFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.AuthHostActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.ChangeEmailHostActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.ForgotPasswordHostActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.JoinHostActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.ui.host.PhoneNumberAuthHostActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.ChangeEmailViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.EmailPromptViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.ForgetPasswordViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.GoogleCredentialsManagerViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.JoinFlowViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.LoginViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.PasswordLessViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.authflow.presentation.viewmodels.PhoneNumberFlowViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.common.forceversion.ForceVersionUpgradeViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.common.kount.KountDetectionViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.common.maintenance.UnderMaintenanceActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.common.networkchanges.NetworkMonitorViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.common.permissions.AppPermissionsViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.common.pushtoken.presentation.PushHandlingViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.common.unreadcounts.UnreadCountsViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.common.vysion.VysionEventsViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel.ProfileStatusViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel.SeekingFiltersViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel.SeekingViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.discover.presentation.viewmodel.UserConfirmationViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.EditLocalUploadedPhotoFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.EditProfileFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.EditProfileModalFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.PhotoUploadSheetDialogFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.UserProfileBaseFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.UserProfileWallFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.ViewSelfProfileFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.ui.modals.StandaloneWeightFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.viewmodel.EditProfileViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.editprofile.presentation.viewmodel.PhotoUploadEditProfileViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.etiquette.presentation.ui.MemberEtiquetteFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.etiquette.presentation.viewmodel.MemberEtiquetteViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.fraudcheck.presentation.viewmodels.FraudCheckViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.host.presentation.SaHostActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.host.presentation.SecurityHostActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.interests.presentation.ui.fragments.FavoritedMeFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.interests.presentation.ui.fragments.InterestsBaseFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.interests.presentation.ui.fragments.MyFavoritesFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.interests.presentation.ui.fragments.ViewedMeFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.interests.presentation.viewmodels.FavoritedMeViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.interests.presentation.viewmodels.InterestsViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.interests.presentation.viewmodels.MyFavoritesViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.interests.presentation.viewmodels.ViewedMeViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.fragments.MemberPhotosPinchZoomFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.fragments.MemberProfileFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.ui.fragments.ProfileFavoriteSectionsDialog_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.presentation.viewmodel.MemberProfileViewModelNew_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.menu.presentation.viewmodels.ProfileMenuViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.fragments.ChatFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.fragments.FilteredOutFragmentNew_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.fragments.InboxFragmentNew_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.fragments.MessageFiltersFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.ui.fragments.MessagesFragmentNew_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.LocalDbViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.MessageConversationMenuViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.MessageConversationViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.MessageFiltersViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.MessagesViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.message.presentation.viewmodel.RatingViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.fragments.ArchivedFragmentLegacy_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.fragments.FilteredFragmentLegacy_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.fragments.InboxFragmentLegacy_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.fragments.MessagesBaseFragmentLegacy_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.fragments.SentFragmentLegacy_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.viewmodel.ArchivedViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.viewmodel.FilteredOutViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.viewmodel.InboxViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.viewmodel.LegacyMessagesViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.messages.presentation.viewmodel.SentViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.mixpanel.presentation.TrackMixpanelEventsViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.OnboardingHostActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments.AddHeadingFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments.ChooseOnboardingPhotosFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments.DescribeYourselfFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments.EditPhotoFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments.OnboardingSelfieFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments.SelectAnnualIncomeFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments.SelectBodyTypeFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments.SelectChildrenFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments.SelectDrinkingChoiceFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments.SelectEducationFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments.SelectEthnicityFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments.SelectHeightFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments.SelectLocationFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments.SelectNetWorthFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments.SelectRelationShipStatusFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments.SelectSeekingTagsFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments.SelectSmokingChoiceFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments.SelectUsernameFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments.SelectWeightFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments.StartSeekingFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments.WelcomeToSeekingFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.ui.fragments.WhatAreYouSeekingFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.AnnualIncomeAndNetWorthViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.DetectAccountTypeViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.HeightOptionsViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.OnboardingDataViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.OnboardingViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.PhotoUploadViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.SuggestNicknameViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.onboarding.presentation.viewmodel.WeightOptionsViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.PaymentsViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.boost.BoostHostActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.boost.fragments.ActivateBoostFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.boost.viewmodels.ActivateBoostViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.boost.viewmodels.PurchaseBoostsViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.ccpayment.fragments.CCPaymentFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.ccpayment.viewmodels.CCPaymentsViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.ccpayment.viewmodels.ZipAndBinRuleViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.PaymentsHostActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.fragments.PurchaseIDVerificationFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.fragments.PurchaseOneTimeProductFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.fragments.PurchaseSubscriptionFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.viewmodels.IDVPackagesViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.googlepayment.viewmodels.UpgradePackagesViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.managecard.ManageCardHostActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.managecard.fragments.AddNewCardFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.managecard.fragments.ManageCardListFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.managecard.viewmodels.AddNewCardViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.payments.presentation.managecard.viewmodels.ManageCardViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.rateapp.RateAppNoFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.rateapp.RateAppPromptFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.rateapp.RateAppYesFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.reportmember.presentation.ui.fragments.ReportMemberFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.reportmember.presentation.viewmodel.ReportMemberViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.restrictions.presentation.ui.activities.MenuRestrictionInfoHostActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.restrictions.presentation.ui.fragments.MenuRestrictionInfoFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.restrictions.presentation.ui.fragments.MessageFilterRestrictionInfoFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.restrictions.presentation.ui.fragments.SBRestrictionInfoFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.search.presentation.ui.fragments.SearchFragmentNew_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.search.presentation.viewmodel.CurrentLocationProviderViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.search.presentation.viewmodel.SearchFiltersViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.search.presentation.viewmodel.SearchViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.security.presentation.ui.activities.TwoFactorAuthenticationHostActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.security.presentation.ui.fragments.GoogleAuthFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.security.presentation.ui.fragments.Register2faUsingMobileFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.security.presentation.ui.fragments.TwoFactorAuthenticationFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.security.presentation.ui.fragments.Verify2faOtpFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.security.presentation.viewmodel.TwoFactorAuthenticationViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.ui.ProfileInReviewActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.ui.SelfieProcessFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.ui.settings.SelfieSettingsActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.ui.standalone.SelfieHostActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.ui.standalone.SelfieLandingFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.ui.standalone.SelfieVerificationFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.selfieverification.presentation.viewmodel.SelfieVerificationViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.settings.lists.presentation.ui.HiddenMembersActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.settings.lists.presentation.ui.MemberNotesActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.settings.lists.presentation.ui.PhotoPermissionsActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.settings.lists.presentation.viewmodels.HiddenMembersViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.settings.lists.presentation.viewmodels.MemberNotesViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.settings.lists.presentation.viewmodels.PhotoPermissionsViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.WeightSettingsActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui.AddUpdateMobileHostActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui.AdditionalDataPrivacyActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui.ChangePasswordActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui.ChooseMeasurementUnitActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui.DeleteOrDisableHostActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui.EmailNotificationSettingsActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui.KSettingsActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui.PushNotificationSettingsActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui.fragments.AddUpdateMobileFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui.fragments.DeleteOrDisableChoiceFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui.fragments.DeleteOrDisableInfoFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui.fragments.DeleteOrDisableOperationFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui.fragments.SecurityQuestionsFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.ui.fragments.VerifyPhoneNumberDialogFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.viewmodels.ChangePasswordViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.viewmodels.DeleteOrDisableViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.viewmodels.PrivacyDataOptionsViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.viewmodels.SettingSecurityQuestionsViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.viewmodels.SettingsViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.viewmodels.UpdateMeasurementUnitViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.settings.main.presentation.viewmodels.VerifyAddMobileViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.features.stickwarning.StickWarningWebActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.di.LocationsAutoCompleteModule;
import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.di.OutsourcerNetworkModule;
import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.presentation.LocationSearchViewModel_HiltModules;
import com.torrevel.seekingarrangement.kotlin.locationoutsourcer.presentation.TomActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.payments.PremiumHostFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.payments.PurchaseBoostFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.kotlin.payments.viewmodels.GoogleInAppBillingViewModel_HiltModules;
import com.torrevel.seekingarrangement.views.activities.ActivateAttractBoostActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.views.activities.AddNewCardActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.views.activities.AdditionalDataPrivacy_GeneratedInjector;
import com.torrevel.seekingarrangement.views.activities.AdminMessageShowActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.views.activities.AfterSubmitEmailResetVerificationActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.views.activities.BaseActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.views.activities.CCPaymentsActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.views.activities.ChooseSecQuestionActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.views.activities.EUSwitchPopUpAct_GeneratedInjector;
import com.torrevel.seekingarrangement.views.activities.EmailNotificationsActivityLegacy_GeneratedInjector;
import com.torrevel.seekingarrangement.views.activities.ForcedCheckDobActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.views.activities.ForgotPasswordActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.views.activities.GoogleAuthActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.views.activities.IDVerification_GeneratedInjector;
import com.torrevel.seekingarrangement.views.activities.LocationChangeInactiveAccountsVerificationActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.views.activities.Login2FAAuthVerification_GeneratedInjector;
import com.torrevel.seekingarrangement.views.activities.ManagePaymentMethodActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.views.activities.MemberProfileNotes_GeneratedInjector;
import com.torrevel.seekingarrangement.views.activities.OnSiteMessagingActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.views.activities.PaymentHistoryActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.views.activities.PaymentWebViewActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.views.activities.PaymentsActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.views.activities.PurchaseBoostActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.views.activities.RateAppSendFeedbackActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.views.activities.Register2faUsingMobileActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.views.activities.ReportMemberMessageActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.views.activities.Reset2FAByRecoveryCode_GeneratedInjector;
import com.torrevel.seekingarrangement.views.activities.SecQuestLookupActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.views.activities.SeekingMatchActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.views.activities.SettingsAboutActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.views.activities.SettingsActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.views.activities.SubmitSecQuestionActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.views.activities.TwoFactorAuthenticationActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.views.activities.UnderAgeDocumentUploadActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.views.activities.UpdatedSeekingSelectorActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.views.activities.Verify2faOtpActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.views.activities.VideoCallActivityTrickle_GeneratedInjector;
import com.torrevel.seekingarrangement.views.activities.VideoSettingsActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.views.activities.WilfTooltipActivity_GeneratedInjector;
import com.torrevel.seekingarrangement.views.fragments.AutoRenewalHistoryFrag_GeneratedInjector;
import com.torrevel.seekingarrangement.views.fragments.OneTimeFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.views.fragments.PaymentHistoryFragment_GeneratedInjector;
import com.torrevel.seekingarrangement.views.fragments.SubsFragment_GeneratedInjector;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.flags.HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.android.scopes.ActivityRetainedScoped;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Namespace for the component hierarchy; it has no fields or logic of its own and only groups
 * nested types, so other code names them as SAApplication_HiltComponents.SingletonC,
 * SAApplication_HiltComponents.ActivityC and so on. The components and the outer class are public,
 * while the builder modules and the Builder interfaces have package access. They only need to be
 * visible to Dagger's processing and to code in this package. Changing which module lists a
 * builder module moves a whole branch of the tree. For example, moving FragmentCBuilderModule out
 * of ActivityC would detach every fragment from activity bindings.
 */
public final class SAApplication_HiltComponents {

    /**
     * Private and empty so the outer class can never be instantiated; all members are static
     * nested types and nothing here needs an instance.
     */
    private SAApplication_HiltComponents() {
    }

    @Component(
            modules = {
                    ApplicationContextModule.class, AppModule.class, AuthModule.class, ChangeEmailModule.class,
                    ChangePasswordModule.class, DeleteOrDisableAccountModule.class, DragynModule.class,
                    EditProfileModule.class, ForceVersionModule.class, GetListingsModule.class,
                    GetUploadUrlModule.class, HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
                    InterestsModule.class, LocationsAutoCompleteModule.class, MemberEtiquetteModule.class,
                    MemberProfileModule.class, MessagesModule.class, MessagingSlsModule.class, MixpanelModule.class,
                    NagBarRegisterModule.class, NetworkModule.class, NicknameModule.class, OnboardingModule.class,
                    OutsourcerNetworkModule.class, PaymentsModule.class, PhoneNumberAuthModule.class,
                    PushTokenRegisterModule.class, ReportMemberModule.class, SAApplication_HiltComponents.ActivityRetainedCBuilderModule.class,
                    SAApplication_HiltComponents.ServiceCBuilderModule.class, SearchModule.class, SeekingModule.class,
                    SettingsModule.class, ThanosModule.class, UserLocationsModule.class
            }
    )
    @Singleton
    public abstract static class SingletonC implements SAApplication_GeneratedInjector, FragmentGetContextFix.FragmentGetContextFixEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
    }

    /**
     * Declaring ServiceC as a subcomponent here means any component that installs this module
     * becomes ServiceC's parent. Only SingletonC lists it, so a service component sits directly
     * under the root and sees singleton bindings. It has no path to activity, retained, view model
     * or fragment bindings, because those live on other branches. Adding it to a second
     * component's module list would give ServiceC two possible parents and change which bindings a
     * service can see.
     */
    @Module(
            subcomponents = ServiceC.class
    )
    interface ServiceCBuilderModule {
        @Binds
        ServiceComponentBuilder bind(ServiceC.Builder builder);
    }

    /**
     * Makes ViewModelC a child of whichever component installs this module; only ActivityRetainedC
     * does. View model components therefore live beside ActivityC rather than beneath it, and they
     * see retained and singleton bindings but nothing bound in ActivityC or FragmentC. Because
     * ActivityC and FragmentC descend from ActivityRetainedC, the builder bound below is still
     * visible to the activity-level and fragment-level entry points that need to create view model
     * components.
     */
    @Module(
            subcomponents = ViewModelC.class
    )
    interface ViewModelCBuilderModule {
        /**
         * Exposes ViewModelC.Builder under the library type ViewModelComponentBuilder, so code
         * that only knows Hilt's interfaces can start a view model component. Each build yields a
         * new ViewModelC, and ViewModelC carries no scope annotation, so nothing is cached inside
         * it across builds. Any sharing between view models has to come from retained-scoped or
         * singleton bindings in its ancestors.
         */
        @Binds
        ViewModelComponentBuilder bind(ViewModelC.Builder builder);
    }

    /**
     * Installed only in ActivityC, which makes ViewC a child of each activity component. A view
     * created this way sees activity, retained and singleton bindings but no fragment bindings.
     * Views that need fragment-level objects go through ViewWithFragmentC instead, whose builder
     * module sits in FragmentC. ActivityC implements
     * ViewComponentManager.ViewComponentBuilderEntryPoint so the manager can fetch the builder
     * bound below.
     */
    @Module(
            subcomponents = ViewC.class
    )
    interface ViewCBuilderModule {
        /**
         * Aliases ViewC.Builder to the library's ViewComponentBuilder so ViewComponentManager can
         * obtain it through ActivityC's entry point without referring to this class. The alias is
         * resolved in ActivityC, the component that installs this module. A ViewC can therefore
         * only be built from an existing activity component, never from SingletonC or FragmentC
         * directly.
         */
        @Binds
        ViewComponentBuilder bind(ViewC.Builder builder);
    }

    /**
     * Installed only in FragmentC, so ViewWithFragmentC is a grandchild of ActivityC. Its lookup
     * chain runs ViewWithFragmentC, FragmentC, ActivityC, ActivityRetainedC, then SingletonC. That
     * is one level deeper than ViewC, which is why a view created through this path can receive
     * fragment bindings as well. FragmentC implements
     * ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint to hand out the builder
     * bound below.
     */
    @Module(
            subcomponents = ViewWithFragmentC.class
    )
    interface ViewWithFragmentCBuilderModule {
        /**
         * Aliases ViewWithFragmentC.Builder to ViewWithFragmentComponentBuilder, the type
         * ViewComponentManager asks for through FragmentC's entry point. Because the binding is
         * declared in FragmentC's module list, it is invisible from ActivityC or above. Any code
         * trying to build this component must start from a fragment's component, not an
         * activity's.
         */
        @Binds
        ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
    }

    /**
     * Installed only in ActivityC, so every FragmentC is created from an activity component and
     * inherits its bindings, plus those of ActivityRetainedC and SingletonC. ActivityC implements
     * FragmentComponentManager.FragmentComponentBuilderEntryPoint so the fragment-side manager can
     * fetch the builder bound below from the host activity's component. A fragment therefore needs
     * a host activity with its own ActivityC before its component can be built.
     */
    @Module(
            subcomponents = FragmentC.class
    )
    interface FragmentCBuilderModule {
        /**
         * Aliases FragmentC.Builder to the library's FragmentComponentBuilder. Each request
         * through the entry point yields a builder, and each build makes a separate FragmentC. Two
         * fragments in the same activity get two fragment components that share one parent
         * ActivityC and one grandparent ActivityRetainedC.
         */
        @Binds
        FragmentComponentBuilder bind(FragmentC.Builder builder);
    }

    /**
     * Activity-level component, created from ActivityRetainedC through ActivityCBuilderModule.
     * HiltWrapper_ActivityModule and HiltWrapper_DefaultViewModelFactories_ActivityModule supply
     * its library bindings, and the two builder modules make FragmentC and ViewC its children.
     * Every activity injector interface it implements adds one injection method, so only
     * activities listed here can be injected from this component. A new injected activity needs
     * its injector added to this list. The entry points let Hilt's factories and managers read
     * default view model factories, view model creation bindings, and the fragment and view
     * builders from outside injection.
     */
    @Subcomponent(
            modules = {HiltWrapper_ActivityModule.class, HiltWrapper_DefaultViewModelFactories_ActivityModule.class, FragmentCBuilderModule.class, ViewCBuilderModule.class}
    )
    public abstract static class ActivityC implements WebViewActivity_GeneratedInjector, AuthHostActivity_GeneratedInjector, ChangeEmailHostActivity_GeneratedInjector, ForgotPasswordHostActivity_GeneratedInjector, JoinHostActivity_GeneratedInjector, PhoneNumberAuthHostActivity_GeneratedInjector, UnderMaintenanceActivity_GeneratedInjector, SaHostActivity_GeneratedInjector, SecurityHostActivity_GeneratedInjector, OnboardingHostActivity_GeneratedInjector, BoostHostActivity_GeneratedInjector, PaymentsHostActivity_GeneratedInjector, ManageCardHostActivity_GeneratedInjector, MenuRestrictionInfoHostActivity_GeneratedInjector, TwoFactorAuthenticationHostActivity_GeneratedInjector, ProfileInReviewActivity_GeneratedInjector, SelfieSettingsActivity_GeneratedInjector, SelfieHostActivity_GeneratedInjector, HiddenMembersActivity_GeneratedInjector, MemberNotesActivity_GeneratedInjector, PhotoPermissionsActivity_GeneratedInjector, WeightSettingsActivity_GeneratedInjector, AddUpdateMobileHostActivity_GeneratedInjector, AdditionalDataPrivacyActivity_GeneratedInjector, ChangePasswordActivity_GeneratedInjector, ChooseMeasurementUnitActivity_GeneratedInjector, DeleteOrDisableHostActivity_GeneratedInjector, EmailNotificationSettingsActivity_GeneratedInjector, KSettingsActivity_GeneratedInjector, PushNotificationSettingsActivity_GeneratedInjector, StickWarningWebActivity_GeneratedInjector, TomActivity_GeneratedInjector, ActivateAttractBoostActivity_GeneratedInjector, AddNewCardActivity_GeneratedInjector, AdditionalDataPrivacy_GeneratedInjector, AdminMessageShowActivity_GeneratedInjector, AfterSubmitEmailResetVerificationActivity_GeneratedInjector, BaseActivity_GeneratedInjector, CCPaymentsActivity_GeneratedInjector, ChooseSecQuestionActivity_GeneratedInjector, EUSwitchPopUpAct_GeneratedInjector, EmailNotificationsActivityLegacy_GeneratedInjector, ForcedCheckDobActivity_GeneratedInjector, ForgotPasswordActivity_GeneratedInjector, GoogleAuthActivity_GeneratedInjector, IDVerification_GeneratedInjector, LocationChangeInactiveAccountsVerificationActivity_GeneratedInjector, Login2FAAuthVerification_GeneratedInjector, ManagePaymentMethodActivity_GeneratedInjector, MemberProfileNotes_GeneratedInjector, OnSiteMessagingActivity_GeneratedInjector, PaymentHistoryActivity_GeneratedInjector, PaymentWebViewActivity_GeneratedInjector, PaymentsActivity_GeneratedInjector, PurchaseBoostActivity_GeneratedInjector, RateAppSendFeedbackActivity_GeneratedInjector, Register2faUsingMobileActivity_GeneratedInjector, ReportMemberMessageActivity_GeneratedInjector, Reset2FAByRecoveryCode_GeneratedInjector, SecQuestLookupActivity_GeneratedInjector, SeekingMatchActivity_GeneratedInjector, SettingsAboutActivity_GeneratedInjector, SettingsActivity_GeneratedInjector, SubmitSecQuestionActivity_GeneratedInjector, TwoFactorAuthenticationActivity_GeneratedInjector, UnderAgeDocumentUploadActivity_GeneratedInjector, UpdatedSeekingSelectorActivity_GeneratedInjector, Verify2faOtpActivity_GeneratedInjector, VideoCallActivityTrickle_GeneratedInjector, VideoSettingsActivity_GeneratedInjector, WilfTooltipActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
        // Dagger implements this interface and ActivityCBuilderModule publishes it as
        // ActivityComponentBuilder. The setter and build methods all come from that library
        // interface, so none are declared here. Each build returns a new ActivityC whose parent is
        // the ActivityRetainedC that supplied the builder. Two activity components built from one
        // retained component therefore share its retained-scoped instances but not each other's
        // bindings.
        @Subcomponent.Builder
        interface Builder extends ActivityComponentBuilder {
        }
    }

    /**
     * Service-level component with no modules of its own, created directly under SingletonC
     * through ServiceCBuilderModule. Service code can only receive singleton bindings and whatever
     * the library builder binds when it is built. It implements no injector interfaces in this
     * class, so none of the app's services gets an injection method here.
     */
    @Subcomponent
    public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
        /**
         * Builder for ServiceC; its methods come from ServiceComponentBuilder, and
         * ServiceCBuilderModule binds it under that type. Each build creates an independent
         * ServiceC under the one SingletonC, so two services never share service-level state
         * through this component.
         */
        @Subcomponent.Builder
        interface Builder extends ServiceComponentBuilder {
        }
    }

    @Subcomponent(
            modules = {ActivateBoostViewModel_HiltModules.KeyModule.class, AddNewCardViewModel_HiltModules.KeyModule.class, AnnualIncomeAndNetWorthViewModel_HiltModules.KeyModule.class, AppPermissionsViewModel_HiltModules.KeyModule.class, ArchivedViewModel_HiltModules.KeyModule.class, CCPaymentsViewModel_HiltModules.KeyModule.class, ChangeEmailViewModel_HiltModules.KeyModule.class, ChangePasswordViewModel_HiltModules.KeyModule.class, CurrentLocationProviderViewModel_HiltModules.KeyModule.class, DeleteOrDisableViewModel_HiltModules.KeyModule.class, DetectAccountTypeViewModel_HiltModules.KeyModule.class, EditProfileViewModel_HiltModules.KeyModule.class, EmailPromptViewModel_HiltModules.KeyModule.class, FavoritedMeViewModel_HiltModules.KeyModule.class, FcmTokenViewModel_HiltModules.KeyModule.class, FetchPaymentCountriesViewModel_HiltModules.KeyModule.class, FilteredOutViewModel_HiltModules.KeyModule.class, ForceVersionUpgradeViewModel_HiltModules.KeyModule.class, ForgetPasswordViewModel_HiltModules.KeyModule.class, FraudCheckViewModel_HiltModules.KeyModule.class, GoogleCredentialsManagerViewModel_HiltModules.KeyModule.class, GoogleInAppBillingViewModel_HiltModules.KeyModule.class, HCaptchaViewModel_HiltModules.KeyModule.class, HeightOptionsViewModel_HiltModules.KeyModule.class, HiddenMembersViewModel_HiltModules.KeyModule.class, HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class, IDVPackagesViewModel_HiltModules.KeyModule.class, InboxViewModel_HiltModules.KeyModule.class, InterestsViewModel_HiltModules.KeyModule.class, JoinFlowViewModel_HiltModules.KeyModule.class, KountDetectionViewModel_HiltModules.KeyModule.class, LegacyMessagesViewModel_HiltModules.KeyModule.class, LocalDbViewModel_HiltModules.KeyModule.class, LocationSearchViewModel_HiltModules.KeyModule.class, LoginViewModel_HiltModules.KeyModule.class, ManageCardViewModel_HiltModules.KeyModule.class, MemberEtiquetteViewModel_HiltModules.KeyModule.class, MemberNotesViewModel_HiltModules.KeyModule.class, MemberProfileViewModelNew_HiltModules.KeyModule.class, MessageConversationMenuViewModel_HiltModules.KeyModule.class, MessageConversationViewModel_HiltModules.KeyModule.class, MessageFiltersViewModel_HiltModules.KeyModule.class, MessagesViewModel_HiltModules.KeyModule.class, MetaDataViewModel_HiltModules.KeyModule.class, MyFavoritesViewModel_HiltModules.KeyModule.class, NagBarViewModel_HiltModules.KeyModule.class, NetworkMonitorViewModel_HiltModules.KeyModule.class, OnboardingDataViewModel_HiltModules.KeyModule.class, OnboardingViewModel_HiltModules.KeyModule.class, PasswordLessViewModel_HiltModules.KeyModule.class, PaymentsViewModel_HiltModules.KeyModule.class, PhoneNumberFlowViewModel_HiltModules.KeyModule.class, PhotoPermissionsViewModel_HiltModules.KeyModule.class, PhotoUploadEditProfileViewModel_HiltModules.KeyModule.class, PhotoUploadViewModel_HiltModules.KeyModule.class, PrivacyDataOptionsViewModel_HiltModules.KeyModule.class, ProfileMenuViewModel_HiltModules.KeyModule.class, ProfileStatusViewModel_HiltModules.KeyModule.class, PurchaseBoostsViewModel_HiltModules.KeyModule.class, PushHandlingViewModel_HiltModules.KeyModule.class, RatingViewModel_HiltModules.KeyModule.class, ReportMemberViewModel_HiltModules.KeyModule.class, SearchFiltersViewModel_HiltModules.KeyModule.class, SearchViewModel_HiltModules.KeyModule.class, SeekingFiltersViewModel_HiltModules.KeyModule.class, SeekingViewModel_HiltModules.KeyModule.class, SelfieVerificationViewModel_HiltModules.KeyModule.class, SentViewModel_HiltModules.KeyModule.class, SettingSecurityQuestionsViewModel_HiltModules.KeyModule.class, SettingsViewModel_HiltModules.KeyModule.class, SuggestNicknameViewModel_HiltModules.KeyModule.class, TrackMixpanelEventsViewModel_HiltModules.KeyModule.class, TwoFactorAuthenticationViewModel_HiltModules.KeyModule.class, UnreadCountsViewModel_HiltModules.KeyModule.class, UpdateMeasurementUnitViewModel_HiltModules.KeyModule.class, UpgradePackagesViewModel_HiltModules.KeyModule.class, UserConfirmationViewModel_HiltModules.KeyModule.class, UserLocationsViewModel_HiltModules.KeyModule.class, VerifyAddMobileViewModel_HiltModules.KeyModule.class, ViewedMeViewModel_HiltModules.KeyModule.class, VysionEventsViewModel_HiltModules.KeyModule.class, WeightOptionsViewModel_HiltModules.KeyModule.class, ZipAndBinRuleViewModel_HiltModules.KeyModule.class, ActivityCBuilderModule.class, ViewModelCBuilderModule.class}
    )
    @ActivityRetainedScoped
    public abstract static class ActivityRetainedC implements ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
        // Builder for ActivityRetainedC, inherited from ActivityRetainedComponentBuilder.
        // Framework code gets it through SingletonC's ActivityRetainedComponentBuilderEntryPoint,
        // since ActivityRetainedCBuilderModule binds it there. Each build yields a new retained
        // component, and therefore a fresh set of @ActivityRetainedScoped instances for every
        // activity and view model component created from it.
        @Subcomponent.Builder
        interface Builder extends ActivityRetainedComponentBuilder {
        }
    }

    /**
     * View model component, built from ActivityRetainedC and so able to use retained and singleton
     * bindings but not activity or fragment ones. The binds modules supply how each listed view
     * model is constructed, matching the keys declared in ActivityRetainedC.
     * HiltWrapper_HiltViewModelFactory_ViewModelModule adds the factory's own bindings.
     * Implementing HiltViewModelFactory.ViewModelFactoriesEntryPoint lets the factory read those
     * bindings after building the component. With no scope annotation here, a dependency shared
     * across view models must be scoped in an ancestor.
     */
    @Subcomponent(
            modules = {ActivateBoostViewModel_HiltModules.BindsModule.class, AddNewCardViewModel_HiltModules.BindsModule.class, AnnualIncomeAndNetWorthViewModel_HiltModules.BindsModule.class, AppPermissionsViewModel_HiltModules.BindsModule.class, ArchivedViewModel_HiltModules.BindsModule.class, CCPaymentsViewModel_HiltModules.BindsModule.class, ChangeEmailViewModel_HiltModules.BindsModule.class, ChangePasswordViewModel_HiltModules.BindsModule.class, CurrentLocationProviderViewModel_HiltModules.BindsModule.class, DeleteOrDisableViewModel_HiltModules.BindsModule.class, DetectAccountTypeViewModel_HiltModules.BindsModule.class, EditProfileViewModel_HiltModules.BindsModule.class, EmailPromptViewModel_HiltModules.BindsModule.class, FavoritedMeViewModel_HiltModules.BindsModule.class, FcmTokenViewModel_HiltModules.BindsModule.class, FetchPaymentCountriesViewModel_HiltModules.BindsModule.class, FilteredOutViewModel_HiltModules.BindsModule.class, ForceVersionUpgradeViewModel_HiltModules.BindsModule.class, ForgetPasswordViewModel_HiltModules.BindsModule.class, FraudCheckViewModel_HiltModules.BindsModule.class, GoogleCredentialsManagerViewModel_HiltModules.BindsModule.class, GoogleInAppBillingViewModel_HiltModules.BindsModule.class, HCaptchaViewModel_HiltModules.BindsModule.class, HeightOptionsViewModel_HiltModules.BindsModule.class, HiddenMembersViewModel_HiltModules.BindsModule.class, HiltWrapper_HiltViewModelFactory_ViewModelModule.class, IDVPackagesViewModel_HiltModules.BindsModule.class, InboxViewModel_HiltModules.BindsModule.class, InterestsViewModel_HiltModules.BindsModule.class, JoinFlowViewModel_HiltModules.BindsModule.class, KountDetectionViewModel_HiltModules.BindsModule.class, LegacyMessagesViewModel_HiltModules.BindsModule.class, LocalDbViewModel_HiltModules.BindsModule.class, LocationSearchViewModel_HiltModules.BindsModule.class, LoginViewModel_HiltModules.BindsModule.class, ManageCardViewModel_HiltModules.BindsModule.class, MemberEtiquetteViewModel_HiltModules.BindsModule.class, MemberNotesViewModel_HiltModules.BindsModule.class, MemberProfileViewModelNew_HiltModules.BindsModule.class, MessageConversationMenuViewModel_HiltModules.BindsModule.class, MessageConversationViewModel_HiltModules.BindsModule.class, MessageFiltersViewModel_HiltModules.BindsModule.class, MessagesViewModel_HiltModules.BindsModule.class, MetaDataViewModel_HiltModules.BindsModule.class, MyFavoritesViewModel_HiltModules.BindsModule.class, NagBarViewModel_HiltModules.BindsModule.class, NetworkMonitorViewModel_HiltModules.BindsModule.class, OnboardingDataViewModel_HiltModules.BindsModule.class, OnboardingViewModel_HiltModules.BindsModule.class, PasswordLessViewModel_HiltModules.BindsModule.class, PaymentsViewModel_HiltModules.BindsModule.class, PhoneNumberFlowViewModel_HiltModules.BindsModule.class, PhotoPermissionsViewModel_HiltModules.BindsModule.class, PhotoUploadEditProfileViewModel_HiltModules.BindsModule.class, PhotoUploadViewModel_HiltModules.BindsModule.class, PrivacyDataOptionsViewModel_HiltModules.BindsModule.class, ProfileMenuViewModel_HiltModules.BindsModule.class, ProfileStatusViewModel_HiltModules.BindsModule.class, PurchaseBoostsViewModel_HiltModules.BindsModule.class, PushHandlingViewModel_HiltModules.BindsModule.class, RatingViewModel_HiltModules.BindsModule.class, ReportMemberViewModel_HiltModules.BindsModule.class, SearchFiltersViewModel_HiltModules.BindsModule.class, SearchViewModel_HiltModules.BindsModule.class, SeekingFiltersViewModel_HiltModules.BindsModule.class, SeekingViewModel_HiltModules.BindsModule.class, SelfieVerificationViewModel_HiltModules.BindsModule.class, SentViewModel_HiltModules.BindsModule.class, SettingSecurityQuestionsViewModel_HiltModules.BindsModule.class, SettingsViewModel_HiltModules.BindsModule.class, SuggestNicknameViewModel_HiltModules.BindsModule.class, TrackMixpanelEventsViewModel_HiltModules.BindsModule.class, TwoFactorAuthenticationViewModel_HiltModules.BindsModule.class, UnreadCountsViewModel_HiltModules.BindsModule.class, UpdateMeasurementUnitViewModel_HiltModules.BindsModule.class, UpgradePackagesViewModel_HiltModules.BindsModule.class, UserConfirmationViewModel_HiltModules.BindsModule.class, UserLocationsViewModel_HiltModules.BindsModule.class, VerifyAddMobileViewModel_HiltModules.BindsModule.class, ViewedMeViewModel_HiltModules.BindsModule.class, VysionEventsViewModel_HiltModules.BindsModule.class, WeightOptionsViewModel_HiltModules.BindsModule.class, ZipAndBinRuleViewModel_HiltModules.BindsModule.class}
    )
    public abstract static class ViewModelC implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
        // Builder for ViewModelC, inherited from ViewModelComponentBuilder and bound under that
        // type by ViewModelCBuilderModule in ActivityRetainedC. Each build creates a separate
        // ViewModelC. View models built from two such components therefore get separate instances
        // of any unscoped dependency.
        @Subcomponent.Builder
        interface Builder extends ViewModelComponentBuilder {
        }
    }

    /**
     * View component with no modules of its own, parented by ActivityC through ViewCBuilderModule.
     * It adds no bindings; a view created this way resolves everything from ActivityC and its
     * ancestors. It implements no injector interfaces in this class, so no view gets an injection
     * method here.
     */
    @Subcomponent
    public abstract static class ViewC implements ViewComponent, GeneratedComponent {
        /**
         * Builder for ViewC, inherited from ViewComponentBuilder. Bound under that type in
         * ActivityC, it is what ViewComponentManager receives through ActivityC's
         * ViewComponentBuilderEntryPoint.
         */
        @Subcomponent.Builder
        interface Builder extends ViewComponentBuilder {
        }
    }

    /**
     * View component used when a view's bindings must include a fragment's. It has no modules and
     * sits under FragmentC through ViewWithFragmentCBuilderModule. A binding request is resolved
     * up the chain through FragmentC, ActivityC, ActivityRetainedC and SingletonC. No injector
     * interfaces are implemented here, so it provides lookup only.
     */
    @Subcomponent
    public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent, GeneratedComponent {
        /**
         * Builder for ViewWithFragmentC, inherited from ViewWithFragmentComponentBuilder.
         * FragmentC binds it under that type, so a builder is only available once a fragment
         * component exists.
         */
        @Subcomponent.Builder
        interface Builder extends ViewWithFragmentComponentBuilder {
        }
    }

    @Subcomponent(
            modules = ViewWithFragmentCBuilderModule.class
    )
    public abstract static class FragmentC implements EnterPhoneNumberFragment_GeneratedInjector, ForgotPasswordFragment_GeneratedInjector, SelectDobFragment_GeneratedInjector, SelectGenderFragment_GeneratedInjector, SelectInterestedInFragment_GeneratedInjector, SelectSeekingAccountTypeFragment_GeneratedInjector, VerifyPhoneNumberNumberFragment_GeneratedInjector, ChangeEmailFragment_GeneratedInjector, VerifyChangeEmailFragment_GeneratedInjector, AccountNotFoundFragment_GeneratedInjector, ContinueWithEmailFragment_GeneratedInjector, EmailPromptFragment_GeneratedInjector, LoginViaPasswordFragment_GeneratedInjector, PasswordLessLoginFragment_GeneratedInjector, PasswordlessJoinFragment_GeneratedInjector, VerifyEmailFragment_GeneratedInjector, VerifyEmailOnJoinFragment_GeneratedInjector, VerifyOtpFromEmailPromptFragment_GeneratedInjector, EditLocalUploadedPhotoFragment_GeneratedInjector, EditProfileFragment_GeneratedInjector, EditProfileModalFragment_GeneratedInjector, PhotoUploadSheetDialogFragment_GeneratedInjector, UserProfileBaseFragment_GeneratedInjector, UserProfileWallFragment_GeneratedInjector, ViewSelfProfileFragment_GeneratedInjector, StandaloneWeightFragment_GeneratedInjector, MemberEtiquetteFragment_GeneratedInjector, FavoritedMeFragment_GeneratedInjector, InterestsBaseFragment_GeneratedInjector, MyFavoritesFragment_GeneratedInjector, ViewedMeFragment_GeneratedInjector, MemberPhotosPinchZoomFragment_GeneratedInjector, MemberProfileFragment_GeneratedInjector, ProfileFavoriteSectionsDialog_GeneratedInjector, ChatFragment_GeneratedInjector, FilteredOutFragmentNew_GeneratedInjector, InboxFragmentNew_GeneratedInjector, MessageFiltersFragment_GeneratedInjector, MessagesFragmentNew_GeneratedInjector, ArchivedFragmentLegacy_GeneratedInjector, FilteredFragmentLegacy_GeneratedInjector, InboxFragmentLegacy_GeneratedInjector, MessagesBaseFragmentLegacy_GeneratedInjector, SentFragmentLegacy_GeneratedInjector, AddHeadingFragment_GeneratedInjector, ChooseOnboardingPhotosFragment_GeneratedInjector, DescribeYourselfFragment_GeneratedInjector, EditPhotoFragment_GeneratedInjector, OnboardingSelfieFragment_GeneratedInjector, SelectAnnualIncomeFragment_GeneratedInjector, SelectBodyTypeFragment_GeneratedInjector, SelectChildrenFragment_GeneratedInjector, SelectDrinkingChoiceFragment_GeneratedInjector, SelectEducationFragment_GeneratedInjector, SelectEthnicityFragment_GeneratedInjector, SelectHeightFragment_GeneratedInjector, SelectLocationFragment_GeneratedInjector, SelectNetWorthFragment_GeneratedInjector, SelectRelationShipStatusFragment_GeneratedInjector, SelectSeekingTagsFragment_GeneratedInjector, SelectSmokingChoiceFragment_GeneratedInjector, SelectUsernameFragment_GeneratedInjector, SelectWeightFragment_GeneratedInjector, StartSeekingFragment_GeneratedInjector, WelcomeToSeekingFragment_GeneratedInjector, WhatAreYouSeekingFragment_GeneratedInjector, ActivateBoostFragment_GeneratedInjector, CCPaymentFragment_GeneratedInjector, PurchaseIDVerificationFragment_GeneratedInjector, PurchaseOneTimeProductFragment_GeneratedInjector, PurchaseSubscriptionFragment_GeneratedInjector, AddNewCardFragment_GeneratedInjector, ManageCardListFragment_GeneratedInjector, RateAppNoFragment_GeneratedInjector, RateAppPromptFragment_GeneratedInjector, RateAppYesFragment_GeneratedInjector, ReportMemberFragment_GeneratedInjector, MenuRestrictionInfoFragment_GeneratedInjector, MessageFilterRestrictionInfoFragment_GeneratedInjector, SBRestrictionInfoFragment_GeneratedInjector, SearchFragmentNew_GeneratedInjector, GoogleAuthFragment_GeneratedInjector, Register2faUsingMobileFragment_GeneratedInjector, TwoFactorAuthenticationFragment_GeneratedInjector, Verify2faOtpFragment_GeneratedInjector, SelfieProcessFragment_GeneratedInjector, SelfieLandingFragment_GeneratedInjector, SelfieVerificationFragment_GeneratedInjector, AddUpdateMobileFragment_GeneratedInjector, DeleteOrDisableChoiceFragment_GeneratedInjector, DeleteOrDisableInfoFragment_GeneratedInjector, DeleteOrDisableOperationFragment_GeneratedInjector, SecurityQuestionsFragment_GeneratedInjector, VerifyPhoneNumberDialogFragment_GeneratedInjector, PremiumHostFragment_GeneratedInjector, PurchaseBoostFragment_GeneratedInjector, AutoRenewalHistoryFrag_GeneratedInjector, OneTimeFragment_GeneratedInjector, PaymentHistoryFragment_GeneratedInjector, SubsFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint, ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
        // Builder for FragmentC, inherited from FragmentComponentBuilder and bound under that type
        // by FragmentCBuilderModule inside ActivityC. Each build makes a new FragmentC tied to
        // that activity's component, so fragment-level objects are never shared between fragments.
        @Subcomponent.Builder
        interface Builder extends FragmentComponentBuilder {
        }
    }

    @Module(
            subcomponents = ActivityC.class
    )
    interface ActivityCBuilderModule {
        /**
         * Aliases ActivityC.Builder to the library's ActivityComponentBuilder so
         * ActivityComponentManager can build an activity component knowing only Hilt's interfaces.
         * The alias lives in ActivityRetainedC, so an ActivityC can only be created from an
         * existing retained component.
         */
        @Binds
        ActivityComponentBuilder bind(ActivityC.Builder builder);
    }

    /**
     * Installed in SingletonC's module list, which makes ActivityRetainedC a direct child of the
     * root. Removing it from that list would leave no parent for ActivityRetainedC. The activity,
     * view model, fragment and view branches would then be cut off from the root, since they all
     * hang below ActivityRetainedC.
     */
    @Module(
            subcomponents = ActivityRetainedC.class
    )
    interface ActivityRetainedCBuilderModule {
        /**
         * Aliases ActivityRetainedC.Builder to ActivityRetainedComponentBuilder. SingletonC's
         * ActivityRetainedComponentBuilderEntryPoint then returns it to framework code that holds
         * only the application component. This is the first step of the chain that later yields
         * activity, fragment, view and view model components.
         */
        @Binds
        ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
    }
}
