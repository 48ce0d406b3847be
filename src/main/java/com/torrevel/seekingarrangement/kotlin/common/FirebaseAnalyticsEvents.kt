/*
 * Holds fixed screen or step labels as compile-time string constants. Most values name a flow and
 * a step separated by " - ", with Join, Login and Onboarding as the flows. Each value is an exact
 * string, so its spelling, spacing and casing (for example "email" versus "Email") form part of
 * the label.
 */
package com.torrevel.seekingarrangement.kotlin.common

/**
 * This value, GOOGLE_PAYMENTS_PAGE and the two passwordless values carry no flow prefix.
 */
const val AUTH_HOST_ACTIVITY = "Authentication Host"
const val LOGIN_WITH_OTP = "Login - Verify Email Otp"
const val GOOGLE_PAYMENTS_PAGE = "Google Payment"
const val JOIN_USING_GOOGLE = "Join - Continue with Google"
const val JOIN_USING_EMAIL = "Join - Continue with Email"
const val CONTINUE_LOGIN_WITH_GOOGLE = "Login - Continue with Google"
const val CONTINUE_LOGIN_WITH_EMAIL = "Login - Continue with email"
const val JOIN_VERIFY_EMAIL = "Join - Verify Email Otp"
/**
 * The flow prefix comes from the value, not the constant name: SELECT_ constants appear under both
 * Join and Onboarding.
 */
const val SELECT_GENDER = "Join - Select Gender"
const val SELECT_USERNAME = "Onboarding - Select Username"
const val SELECT_INTERESTED_IN = "Join - Select Interested In"
const val SELECT_LOOKING_FOR = "Join - Select Looking For"
const val SELECT_ANNUAL_INCOME = "Onboarding - AnnualIncome"
const val SELECT_RELATIONSHIP_STATUS = "Onboarding - RelationshipStatus"
const val SELECT_CHILDREN = "Onboarding - Children"
const val SELECT_ETHNICITY = "Onboarding - Select Ethnicity"
const val SELECT_BODY_TYPE = "Onboarding - Select BodyType"
const val SELECT_HEIGHT = "Onboarding - Select Height"
const val SELECT_NET_WORTH = "Onboarding - NetWorth"
const val SELECT_EDUCATION = "Onboarding - Education"
const val SELECT_SMOKING = "Onboarding - Smoking"
const val SELECT_DRINKING = "Onboarding - Drinking"
const val SELECT_SEEKING_TAGS = "Onboarding - SeekingTags"
const val ONBOARDING_DESCRIBE_YOURSELF = "Onboarding - AboutMe"
const val ONBOARDING_HEADING = "Onboarding - Heading"
const val ONBOARDING_SELFIE = "Onboarding - Selfie Verification"
const val ONBOARDING_PROCESS_SELFIE = "Onboarding - Process Selfie"
const val SELECT_LOCATION = "Onboarding - Select Location"
const val SELECT_WEIGHT = "Onboarding - Select Weight"
const val ONBOARDING_SEEKING = "Onboarding - Seeking"
const val SELECT_DOB = "Join - Select Dob"
const val PASSWORDLESS_JOIN = "Passwordless Join"
const val PASSWORDLESS_LOGIN = "Passwordless Login"
const val ONBOARDING_EDIT_PHOTO = "Onboarding - EditPhoto"
const val ONBOARDING_PHOTO_UPLOAD = "Onboarding - PhotoUpload"
const val ONBOARDING_COMPLETE = "Onboarding - Complete"
