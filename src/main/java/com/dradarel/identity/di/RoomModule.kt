/*
 * Empty Dagger module; it contributes no bindings to the graph.
 */
package com.dradarel.identity.di

import dagger.Module

@Module
class RoomModule {
}
