/*
 * Dagger module that answers requests for BillingRepository with BillingRepositoryImpl, built
 * through its @Inject constructor.
 */
package com.dradarel.billing.di

import com.dradarel.billing.domain.BillingRepositoryImpl
import com.dradarel.billing.domain.interfaces.BillingRepository
import dagger.Binds
import dagger.Module

/**
 * Binds the actual implementation to our interface
 */
@Module
abstract class RepositoryModule {
    @Binds
    abstract fun bindBillingRepository(impl: BillingRepositoryImpl): BillingRepository
}
