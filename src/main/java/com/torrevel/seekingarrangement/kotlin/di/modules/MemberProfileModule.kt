/*
 * Assembles the member profile feature. MemberProfileRepositoryImpl takes both the GraphQL
 * ApolloClient and SaService, is bound as MemberProfileRepository, and is then passed to six use
 * cases. Only MemberProfileUseCase also receives the application Context. All providers are
 * @Singleton in SingletonComponent, so each object is built once and every use case shares the
 * same repository.
 */
package com.torrevel.seekingarrangement.kotlin.di.modules

import android.content.Context

import com.apollographql.apollo.ApolloClient
import com.torrevel.seekingarrangement.kotlin.common.remotedatasource.SaService
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.data.repository.MemberProfileRepositoryImpl
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.repository.MemberProfileRepository
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.usecase.GiftSentCountUseCase
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.usecase.MemberProfileUseCase
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.usecase.MorePhotoUploadRequestUseCase
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.usecase.RegisterMemberViewedUseCase
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.usecase.RequestAskVerifyUseCase
import com.torrevel.seekingarrangement.kotlin.features.memberprofile.domain.usecase.RequestToPrivatePhotoUseCase

import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object MemberProfileModule {
    /**
     * Both ApolloClient and SaService need a binding elsewhere in the graph. If either is missing,
     * the build fails, not the app at runtime.
     */
    @Provides
    @Singleton
    fun provideMemberProfileRepository(
        apolloClient: ApolloClient,
        saService: SaService,
    ): MemberProfileRepository =
        MemberProfileRepositoryImpl(apolloClient, saService)

    /**
     * The application Context lives as long as the process, which matches this singleton's
     * lifetime. An Activity context here would be kept after its screen closes.
     */
    @Provides
    @Singleton
    fun providesMemberProfileUseCase(
        memberProfileRepository: MemberProfileRepository,
        @ApplicationContext mContext: Context,
    ): MemberProfileUseCase =
        MemberProfileUseCase(memberProfileRepository, mContext)

    @Provides
    @Singleton
    fun providesRequestAskVerifyUseCase(
        memberProfileRepository: MemberProfileRepository,
    ): RequestAskVerifyUseCase =
        RequestAskVerifyUseCase(memberProfileRepository)

    @Provides
    @Singleton
    fun providesRequestToPrivatePhotoUseCase(
        memberProfileRepository: MemberProfileRepository,
    ): RequestToPrivatePhotoUseCase =
        RequestToPrivatePhotoUseCase(memberProfileRepository)

    @Provides
    @Singleton
    fun providesMorePhotoUploadRequestUseCase(
        memberProfileRepository: MemberProfileRepository,
    ): MorePhotoUploadRequestUseCase =
        MorePhotoUploadRequestUseCase(memberProfileRepository)

    /**
     * Dagger binds GiftSentCountUseCase by its return type, so the method name
     * providesWishListCountUseCase does not affect what injection sites receive.
     */
    @Provides
    @Singleton
    fun providesWishListCountUseCase(
        memberProfileRepository: MemberProfileRepository,
    ): GiftSentCountUseCase =
        GiftSentCountUseCase(memberProfileRepository)

    @Provides
    @Singleton
    fun providesRegisterMemberViewedUseCase(
        memberProfileRepository: MemberProfileRepository,
    ): RegisterMemberViewedUseCase =
        RegisterMemberViewedUseCase(memberProfileRepository)
}
