/*
 * Builds repository objects for the network layer, pairing each repository type with the
 * RestApiService factory it needs. Nothing is cached here, so each call constructs a new
 * repository.
 */
package com.solvilin.client.data.providers

import android.app.Application
import com.solvilin.client.data.network.DeleteRepository
import com.solvilin.client.data.network.EvoltRepository
import com.solvilin.client.data.network.GetRepository
import com.solvilin.client.data.network.PostRepository
import com.solvilin.client.data.network.RestApiService

object RepositoryProvider {
    fun provideGetRepository(application: Application): GetRepository {
        return GetRepository(RestApiService.create(application))
    }

    /**
     * Returns the same GetRepository type as provideGetRepository, but built on the service from
     * createInfinity rather than create.
     */
    fun provideGetInfinityRepository(application: Application): GetRepository {
        return GetRepository(RestApiService.createInfinity(application))
    }

    fun providePostRepository(application: Application): PostRepository {
        return PostRepository(RestApiService.create(application))
    }

    fun provideDeleteRepository(application: Application): DeleteRepository {
        return DeleteRepository(RestApiService.create(application))
    }

    /**
     * This is the only provider that uses createEvolt.
     */
    fun provideEvoltRepository(application: Application): EvoltRepository {
        return EvoltRepository(RestApiService.createEvolt(application))
    }
}
