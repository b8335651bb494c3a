/*
 * Wires the app's object graph. A singleton component builds network services, Room DAOs,
 * repositories, work-manager worker factories and the navigator, and child components for retained
 * activity state, activities, fragments, views, services and view models hang off it. Each child
 * keeps references to its parents, so lower scopes resolve shared bindings through SingletonCImpl.
 * Bindings are served by SwitchingProvider classes that map an integer id to one construction
 * expression; cached ones are wrapped in DoubleCheck or SingleCheck, while plain accessor methods
 * build on every call. A caller starts with builder(), must supply an ApplicationContextModule,
 * calls build(), and then injects DradaRelApp to fill its worker-factory and file-provider fields.
 */
package com.dradarel.android;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.WorkerParameters;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.dradarel.android.di.AppModule_Companion_ProvidesSyncerFactory;
import com.dradarel.android.ui.MainActivity;
import com.dradarel.android.ui.MainActivity_MembersInjector;
import com.dradarel.billing.api.BillingService;
import com.dradarel.billing.domain.BillingRepositoryImpl;
import com.dradarel.billing.domain.BillingViewModel;
import com.dradarel.billing.domain.BillingViewModel_HiltModules;
import com.dradarel.billing.domain.BillingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dradarel.billing.domain.BillingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dradarel.billing.domain.datasource.BillingDataSource;
import com.dradarel.data.api.BroadcastService;
import com.dradarel.data.api.FeaturesService;
import com.dradarel.data.api.PartnersService;
import com.dradarel.data.api.PlayerServiceImpl;
import com.dradarel.data.api.SportActivityServiceImpl;
import com.dradarel.data.api.SportServiceImpl;
import com.dradarel.data.api.UserDeviceAndSettingsService;
import com.dradarel.data.network.Measurement;
import com.dradarel.data.network.Player;
import com.dradarel.data.network.Session;
import com.dradarel.data.network.Sport;
import com.dradarel.data.network.SportActivity;
import com.dradarel.di.FirebaseModule;
import com.dradarel.di.FirebaseModule_ProvidesFirebaseFactory;
import com.dradarel.di.NavigationModule_Companion_ProvidesComposeNavigatorFactory;
import com.dradarel.di.NetworkModule_ProvideRetrofitFactory;
import com.dradarel.di.RoomModule;
import com.dradarel.di.RoomModule_ProvideDeviceDaoFactory;
import com.dradarel.di.RoomModule_ProvideEmployeeSettingsDaoFactory;
import com.dradarel.di.RoomModule_ProvideHistorySessionFactory;
import com.dradarel.di.RoomModule_ProvideLastSyncDaoFactory;
import com.dradarel.di.RoomModule_ProvideMeasurementDaoFactory;
import com.dradarel.di.RoomModule_ProvideNewSessionDaoFactory;
import com.dradarel.di.RoomModule_ProvideDradaRelDaoFactory;
import com.dradarel.di.RoomModule_ProvideSessionDaoFactory;
import com.dradarel.di.RoomModule_ProvideSettingsDaoFactory;
import com.dradarel.di.RoomModule_ProvideSportActivityDaoFactory;
import com.dradarel.di.RoomModule_ProvideSportDaoFactory;
import com.dradarel.di.RoomModule_ProvideUserDaoFactory;
import com.dradarel.di.RoomModule_ProvideUserProfileDaoFactory;
import com.dradarel.di.RoomModule_ProvideVideoRecordingDaoFactory;
import com.dradarel.domain.datasource.BroadcastDataSource;
import com.dradarel.domain.datasource.FeaturesDataSource;
import com.dradarel.domain.datasource.PartnerDataSource;
import com.dradarel.domain.datasource.PlayerDataSource;
import com.dradarel.domain.datasource.SportActivityDataSource;
import com.dradarel.domain.datasource.SportDataSource;
import com.dradarel.domain.datasource.UserDeviceAndSettingsDataSource;
import com.dradarel.home.data.api.MeasurementServiceImpl;
import com.dradarel.home.data.api.SessionsServiceImpl;
import com.dradarel.home.di.NetworkModule_ProvidesBillingServiceFactory;
import com.dradarel.home.di.NetworkModule_ProvidesBroadcastServiceFactory;
import com.dradarel.home.di.NetworkModule_ProvidesFeaturesServiceFactory;
import com.dradarel.home.di.NetworkModule_ProvidesMeasurementServiceFactory;
import com.dradarel.home.di.NetworkModule_ProvidesPartnerServiceFactory;
import com.dradarel.home.di.NetworkModule_ProvidesPlayerServiceFactory;
import com.dradarel.home.di.NetworkModule_ProvidesSessionServiceFactory;
import com.dradarel.home.di.NetworkModule_ProvidesSportActivityServiceFactory;
import com.dradarel.home.di.NetworkModule_ProvidesSportServiceFactory;
import com.dradarel.home.di.NetworkModule_ProvidesUserDeviceAndSettingsServiceFactory;
import com.dradarel.home.domain.datasources.MeasurementDataSource;
import com.dradarel.home.domain.datasources.SessionDataSource;
import com.dradarel.home.domain.repository.MeasurementRepositoryImpl;
import com.dradarel.home.domain.repository.SessionRepositoryImpl;
import com.dradarel.home.ui.AVClubWorkerFactory;
import com.dradarel.home.ui.EditMeasurementBottomSheet;
import com.dradarel.home.ui.EmployeeSettingBottomSheetFragment;
import com.dradarel.home.ui.ExamplePitchingSummarySheetFragment;
import com.dradarel.home.ui.FilterSortBottomSheetFragment;
import com.dradarel.home.ui.NotificationMangerWorkerFactory;
import com.dradarel.home.ui.PitchChartingBottomSheetFragment;
import com.dradarel.home.ui.SessionOptionsBottomSheet;
import com.dradarel.home.ui.SessionUpdateWorkMangerFactory;
import com.dradarel.home.ui.SettingsBottomSheetFragment;
import com.dradarel.home.ui.SpeedCaptureWorkerFactory;
import com.dradarel.home.ui.VideoQualityBottomSheetFragment;
import com.dradarel.home.ui.viewModels.EmployeeSettingsViewModel;
import com.dradarel.home.ui.viewModels.EmployeeSettingsViewModel_HiltModules;
import com.dradarel.home.ui.viewModels.EmployeeSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dradarel.home.ui.viewModels.EmployeeSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dradarel.home.ui.viewModels.HistoryViewModel;
import com.dradarel.home.ui.viewModels.HistoryViewModel_HiltModules;
import com.dradarel.home.ui.viewModels.HistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dradarel.home.ui.viewModels.HistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dradarel.home.ui.viewModels.HomeViewModel;
import com.dradarel.home.ui.viewModels.HomeViewModel_HiltModules;
import com.dradarel.home.ui.viewModels.HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dradarel.home.ui.viewModels.HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dradarel.home.ui.viewModels.MeasurementViewModel;
import com.dradarel.home.ui.viewModels.MeasurementViewModel_HiltModules;
import com.dradarel.home.ui.viewModels.MeasurementViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dradarel.home.ui.viewModels.MeasurementViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dradarel.home.ui.viewModels.SessionViewModel;
import com.dradarel.home.ui.viewModels.SessionViewModel_HiltModules;
import com.dradarel.home.ui.viewModels.SessionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dradarel.home.ui.viewModels.SessionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dradarel.home.ui.viewModels.SettingsViewModel;
import com.dradarel.home.ui.viewModels.SettingsViewModel_HiltModules;
import com.dradarel.home.ui.viewModels.SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dradarel.home.ui.viewModels.SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dradarel.home.ui.viewModels.VideoPlayerViewModel;
import com.dradarel.home.ui.viewModels.VideoPlayerViewModel_HiltModules;
import com.dradarel.home.ui.viewModels.VideoPlayerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dradarel.home.ui.viewModels.VideoPlayerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dradarel.home.ui.viewModels.VideoRecorderViewModel;
import com.dradarel.home.ui.viewModels.VideoRecorderViewModel_HiltModules;
import com.dradarel.home.ui.viewModels.VideoRecorderViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dradarel.home.ui.viewModels.VideoRecorderViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dradarel.identity.data.api.ChangeEmailService;
import com.dradarel.identity.data.api.ForgotPasswordService;
import com.dradarel.identity.data.api.SignInService;
import com.dradarel.identity.data.api.SignUpService;
import com.dradarel.identity.di.NetworkModule_ProvidesChangeEmailServiceFactory;
import com.dradarel.identity.di.NetworkModule_ProvidesForgotPasswordServiceFactory;
import com.dradarel.identity.di.NetworkModule_ProvidesSignInServiceFactory;
import com.dradarel.identity.di.NetworkModule_ProvidesSignUpServiceFactory;
import com.dradarel.identity.domain.datasources.ChangeEmailDataSource;
import com.dradarel.identity.domain.datasources.ForgotPasswordDataSource;
import com.dradarel.identity.domain.datasources.SignInDataSource;
import com.dradarel.identity.domain.datasources.SignUpDataSource;
import com.dradarel.identity.domain.repository.ChangeEmailRepositoryImpl;
import com.dradarel.identity.domain.repository.ForgotPasswordRepositoryImpl;
import com.dradarel.identity.domain.repository.SignInRepositoryImpl;
import com.dradarel.identity.domain.repository.SignUpRepositoryImpl;
import com.dradarel.identity.ui.viewModels.ChangePasswordViewModel;
import com.dradarel.identity.ui.viewModels.ChangePasswordViewModel_HiltModules;
import com.dradarel.identity.ui.viewModels.ChangePasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dradarel.identity.ui.viewModels.ChangePasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dradarel.identity.ui.viewModels.LandingPageViewModel;
import com.dradarel.identity.ui.viewModels.LandingPageViewModel_HiltModules;
import com.dradarel.identity.ui.viewModels.LandingPageViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dradarel.identity.ui.viewModels.LandingPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dradarel.identity.ui.viewModels.SignInViewModel;
import com.dradarel.identity.ui.viewModels.SignInViewModel_HiltModules;
import com.dradarel.identity.ui.viewModels.SignInViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dradarel.identity.ui.viewModels.SignInViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dradarel.identity.ui.viewModels.SignOutViewModel;
import com.dradarel.identity.ui.viewModels.SignOutViewModel_HiltModules;
import com.dradarel.identity.ui.viewModels.SignOutViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dradarel.identity.ui.viewModels.SignOutViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dradarel.identity.ui.viewModels.SignUpViewModel;
import com.dradarel.identity.ui.viewModels.SignUpViewModel_HiltModules;
import com.dradarel.identity.ui.viewModels.SignUpViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dradarel.identity.ui.viewModels.SignUpViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dradarel.identity.ui.viewModels.UserProfileViewModel;
import com.dradarel.navigation.ComposeNavigator;
import com.dradarel.repository.BroadcastRepositoryImpl;
import com.dradarel.repository.EmployeeSettingsImplRepository;
import com.dradarel.repository.FeatureRepositoryImpl;
import com.dradarel.repository.NewSessionRepositoryImpl;
import com.dradarel.repository.PartnerRepositoryImpl;
import com.dradarel.repository.PlayerRepositoryImpl;
import com.dradarel.repository.SpeedCaptureRepositoryImpl;
import com.dradarel.repository.SportActivityRepositoryImpl;
import com.dradarel.repository.SportRepositoryImpl;
import com.dradarel.repository.UserDeviceAndSettingsRepositoryImpl;
import com.dradarel.room.DeviceDao;
import com.dradarel.room.EmployeeSettingsDao;
import com.dradarel.room.HistorySessionDao;
import com.dradarel.room.LastSyncDao;
import com.dradarel.room.MeasurementDao;
import com.dradarel.room.NewSessionDao;
import com.dradarel.room.PlayerDao;
import com.dradarel.room.DradaRelDao;
import com.dradarel.room.SessionDao;
import com.dradarel.room.SettingsDao;
import com.dradarel.room.SpeedCaptureDao;
import com.dradarel.room.SportActivityDao;
import com.dradarel.room.SportDao;
import com.dradarel.room.UserDao;
import com.dradarel.room.UserProfileDao;
import com.dradarel.smartcoachservice.DradaRelSDKkt;
import com.dradarel.userprofile.data.api.UserProfileService;
import com.dradarel.userprofile.di.NetworkModule_ProvidesUserProfileServiceFactory;
import com.dradarel.userprofile.di.RoomModule_ProvidePlayersDaoFactory;
import com.dradarel.userprofile.di.SdkModule_Companion_ProvidesSdkFactory;
import com.dradarel.userprofile.domain.datasources.UserProfileDataSource;
import com.dradarel.userprofile.domain.repositories.UserProfileRepositoryImpl;
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel;
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel_HiltModules;
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dradarel.userprofile.ui.viewModels.UserProfileViewModel_HiltModules;
import com.dradarel.userprofile.ui.viewModels.UserProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dradarel.userprofile.ui.viewModels.UserProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dradarel.workers.ClearPendingWorker;
import com.dradarel.workers.GetSyncWorker;
import com.dradarel.workers.MeasurementClearPendingWorker;
import com.dradarel.workers.MeasurementGetSyncWorker;
import com.dradarel.workers.MeasurementSyncWorker;
import com.dradarel.workers.MeasurementWorkerFactory;
import com.dradarel.workers.PlayerClearPendingWorker;
import com.dradarel.workers.PlayerGetSyncWorker;
import com.dradarel.workers.PlayerSyncWorker;
import com.dradarel.workers.PlayerWorkerFactory;
import com.dradarel.workers.RefreshWorkerFactory;
import com.dradarel.workers.SessionClearPendingWorker;
import com.dradarel.workers.SessionGetSyncWorker;
import com.dradarel.workers.SessionSyncWorker;
import com.dradarel.workers.SessionWorkerFactory;
import com.dradarel.workers.SportActivityClearPendingWorker;
import com.dradarel.workers.SportActivityGetSyncWorker;
import com.dradarel.workers.SportActivitySyncWorker;
import com.dradarel.workers.SportActivityWorkerFactory;
import com.dradarel.workers.SportClearPendingWorker;
import com.dradarel.workers.SportSyncWorker;
import com.dradarel.workers.SportWorkerFactory;
import com.dradarel.workers.SportsGetSyncWorker;
import com.dradarel.workers.SyncReportWorkerFactory;
import com.dradarel.workers.SyncWorker;
import com.dradarel.workers.Syncer;
import com.dorreria.BaseViewModel;
import com.dorreria.BaseViewModel_HiltModules;
import com.dorreria.BaseViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dorreria.BaseViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.dorreria.DradaRelSdkViewModel;
import com.dorreria.DradaRelSdkViewModel_HiltModules;
import com.dorreria.DradaRelSdkViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.dorreria.DradaRelSdkViewModel_HiltModules_KeyModule_Provide_LazyMapKey;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.Preconditions;
import dagger.internal.Provider;
import dagger.internal.SingleCheck;

import java.util.Map;
import java.util.Set;

import retrofit2.Retrofit;

/**
 * Holder for the component's builder and all component implementations; it has no instances of its
 * own and exposes only builder().
 */
public final class DaggerDradaRelApp_HiltComponents_SingletonC {
  /**
   * Private so that the graph can only be reached through builder().
   */
  private DaggerDradaRelApp_HiltComponents_SingletonC() {
  }

  /**
   * Each call returns a new Builder whose four module fields all start as null.
   */
  public static Builder builder() {
    // Nothing is shared between builders, so two builders produce two independent singleton graphs
    // with separate caches.
    return new Builder();
  }

  /**
   * Collects the four modules the singleton graph reads. Only the application context module is
   * required; build() substitutes a new default instance for each of the other three that is still
   * null.
   */
  public static final class Builder {
    /**
     * Source of the application Context; every DAO accessor, firebaseAnalytics(), dradaRelSDKkt(),
     * the Syncer and the billing repository obtain their Context through it.
     */
    private ApplicationContextModule applicationContextModule;

    /**
     * Backs every DAO accessor in SingletonCImpl except playerDao(), which reads roomModule2
     * instead.
     */
    private RoomModule roomModule;

    /**
     * A different RoomModule class from the userprofile package; it needs its own field because
     * both module types share the simple name RoomModule.
     */
    private com.dradarel.userprofile.di.RoomModule roomModule2;

    /**
     * Read only by firebaseAnalytics(), which in turn serves SignInViewModel and the
     * ComposeNavigator binding.
     */
    private FirebaseModule firebaseModule;

    /**
     * Private so that builders are obtained only from builder().
     */
    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // checkNotNull throws NullPointerException right here, so passing null is reported at the
      // setter instead of being silently replaced by a default in build().
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder roomModule(RoomModule roomModule) {
      // Null throws immediately; not calling this setter at all is the way to get the default,
      // since build() then creates a new RoomModule.
      this.roomModule = Preconditions.checkNotNull(roomModule);
      return this;
    }

    /**
     * Same method name as the overload above. Java picks the overload by the argument's static
     * type, so a com.dradarel.userprofile.di.RoomModule lands in roomModule2 and affects only
     * playerDao().
     */
    public Builder roomModule(com.dradarel.userprofile.di.RoomModule roomModule) {
      this.roomModule2 = Preconditions.checkNotNull(roomModule);
      return this;
    }

    /**
     * Optional like the two RoomModule setters; build() supplies a default FirebaseModule when
     * this is never called.
     */
    public Builder firebaseModule(FirebaseModule firebaseModule) {
      // Null is rejected with NullPointerException rather than treated as a request for the
      // default module.
      this.firebaseModule = Preconditions.checkNotNull(firebaseModule);
      return this;
    }

    /**
     * Validates the required module, fills in defaults, and creates the one SingletonCImpl from
     * which every child component is later built.
     */
    public DradaRelApp_HiltComponents.SingletonC build() {
      // Throws IllegalStateException when applicationContextModule(...) was never called, because
      // unlike the other modules there is no default Context to fall back on.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      // RoomModule has a no-argument constructor here, so a missing module is replaced rather than
      // reported as an error.
      if (roomModule == null) {
        this.roomModule = new RoomModule();
      }
      // Same default rule for the userprofile RoomModule that feeds playerDao().
      if (roomModule2 == null) {
        this.roomModule2 = new com.dradarel.userprofile.di.RoomModule();
      }
      // FirebaseModule likewise gets a new default instance when none was supplied.
      if (firebaseModule == null) {
        this.firebaseModule = new FirebaseModule();
      }
      // Argument order matches the SingletonCImpl constructor; the third argument is the
      // userprofile RoomModule, so swapping it with the second would not compile because the types
      // differ.
      return new SingletonCImpl(applicationContextModule, roomModule, roomModule2, firebaseModule);
    }
  }

  /**
   * Builds the component for a View that lives inside a fragment; the fragment, activity, retained
   * and singleton components are fixed at construction and only the View must be added.
   */
  private static final class ViewWithFragmentCBuilder implements DradaRelApp_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    /**
     * Stays null until view(...) is called; build() refuses to run while it is null.
     */
    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    @Override
    public ViewWithFragmentCBuilder view(View view) {
      // A null View is rejected at once with NullPointerException.
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DradaRelApp_HiltComponents.ViewWithFragmentC build() {
      // Throws IllegalStateException if view(...) was never called on this builder.
      Preconditions.checkBuilderRequirement(view, View.class);
      // The new component receives all four ancestors so it can reach bindings in any of them.
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Same role as ViewWithFragmentCBuilder but for a View attached directly to an activity, so no
   * fragment component is carried along.
   */
  private static final class ViewCBuilder implements DradaRelApp_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    /**
     * Required input; build() checks it before creating the component.
     */
    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public DradaRelApp_HiltComponents.ViewC build() {
      // Throws IllegalStateException if view(...) was skipped.
      Preconditions.checkBuilderRequirement(view, View.class);
      // The fragment ancestor is absent here, which is the only difference from the
      // fragment-hosted view component.
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Collects the two inputs a view-model component needs. ActivityCImpl creates a fresh builder
   * each time it is asked, so handles and lifecycles never carry over from one view model to the
   * next.
   */
  private static final class ViewModelCBuilder implements DradaRelApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Saved state for the single view model this component will serve; required before build().
     */
    private SavedStateHandle savedStateHandle;

    /**
     * Lifecycle of that view model; also required before build().
     */
    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      // Null is rejected at the setter with NullPointerException.
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      // Null lifecycles are rejected the same way.
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public DradaRelApp_HiltComponents.ViewModelC build() {
      // Checked first, so when both inputs are missing the error names SavedStateHandle.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      // Throws IllegalStateException if viewModelLifecycle(...) was never called.
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // The handle and lifecycle go on to ViewModelCImpl's initialize method together with both
      // parent components.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builds the retained component for one activity. The saved-state holder must be supplied
   * before build().
   */
  private static final class ActivityRetainedCBuilder implements DradaRelApp_HiltComponents.ActivityRetainedC.Builder {
    /**
     * Parent graph; the retained component reaches every shared binding through it.
     */
    private final SingletonCImpl singletonCImpl;

    /**
     * Must be set before build(); it stays null until savedStateHandleHolder(...) is called.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      // A null holder is rejected immediately.
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public DradaRelApp_HiltComponents.ActivityRetainedC build() {
      // Throws IllegalStateException if savedStateHandleHolder(...) was not called.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      // Each build() creates a separate retained component with its own lifecycle provider.
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Builds one activity component from the singleton and the activity's retained component; the
   * Activity itself must be supplied before build().
   */
  private static final class ActivityCBuilder implements DradaRelApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Required; build() rejects the builder while it is null.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public DradaRelApp_HiltComponents.ActivityC build() {
      // Throws IllegalStateException if activity(...) was never called.
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      // Both parents are passed on so the activity component can hand them to its fragment, view
      // and view-model builders.
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builds a fragment component under a given activity; the three ancestors are fixed at
   * construction and only the Fragment is added.
   */
  private static final class FragmentCBuilder implements DradaRelApp_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      // Null fragments are rejected with NullPointerException.
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public DradaRelApp_HiltComponents.FragmentC build() {
      // Throws IllegalStateException if fragment(...) was skipped.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      // The fragment component keeps the activity component so it can reuse the activity's
      // view-model factory.
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Service components attach directly to the singleton with no activity ancestor, so only the
   * singleton and the Service are needed.
   */
  private static final class ServiceCBuilder implements DradaRelApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    @Override
    public ServiceCBuilder service(Service service) {
      // Null services are rejected at once.
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public DradaRelApp_HiltComponents.ServiceC build() {
      // Throws IllegalStateException if service(...) was never called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Holds references to its four ancestors and to itself; it declares no members beyond these
   * references.
   */
  private static final class ViewWithFragmentCImpl extends DradaRelApp_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }

  /**
   * Holds its three ancestors and itself; it declares no members beyond these references.
   */
  private static final class ViewCImpl extends DradaRelApp_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * One instance per view-model creation request; it owns nineteen uncached providers, each
   * building a view model whose dependencies are drawn from the singleton graph.
   */
  private static final class ViewModelCImpl extends DradaRelApp_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Each provider field below is paired with one id in SwitchingProvider.get(); the number
     * passed in initialize is the only link between a field and the constructor it runs.
     */
    Provider<BaseViewModel> baseViewModelProvider;

    Provider<BillingViewModel> billingViewModelProvider;

    Provider<ChangePasswordViewModel> changePasswordViewModelProvider;

    Provider<EmployeeSettingsViewModel> employeeSettingsViewModelProvider;

    Provider<HistoryViewModel> historyViewModelProvider;

    Provider<HomeViewModel> homeViewModelProvider;

    Provider<LandingPageViewModel> landingPageViewModelProvider;

    Provider<MeasurementViewModel> measurementViewModelProvider;

    Provider<PlayerViewModel> playerViewModelProvider;

    Provider<DradaRelSdkViewModel> dradaRelSdkViewModelProvider;

    Provider<SessionViewModel> sessionViewModelProvider;

    Provider<SettingsViewModel> settingsViewModelProvider;

    Provider<SignInViewModel> signInViewModelProvider;

    Provider<SignOutViewModel> signOutViewModelProvider;

    Provider<SignUpViewModel> signUpViewModelProvider;

    Provider<UserProfileViewModel> userProfileViewModelProvider;

    /**
     * Provider for the userprofile-package UserProfileViewModel; the identity-package class of the
     * same simple name uses userProfileViewModelProvider.
     */
    Provider<com.dradarel.userprofile.ui.viewModels.UserProfileViewModel> userProfileViewModelProvider2;

    Provider<VideoPlayerViewModel> videoPlayerViewModelProvider;

    Provider<VideoRecorderViewModel> videoRecorderViewModelProvider;

    /**
     * Takes its parents plus the two per-view-model inputs, which it hands straight to initialize.
     */
    ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;

      // Runs inside the constructor, so every provider field is assigned before
      // getHiltViewModelMap can read it.
      initialize(savedStateHandleParam, viewModelLifecycleParam);

    }

    /**
     * None of these providers is wrapped in DoubleCheck, so each get() constructs a new view
     * model; keeping one instance across configuration changes is left to the ViewModel framework.
     */
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Ids 0 to 18 follow field order; changing an id here without changing the matching case in
      // SwitchingProvider.get() would build the wrong class, and an unlisted id ends in
      // AssertionError.
      this.baseViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.billingViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.changePasswordViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.employeeSettingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.historyViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.homeViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.landingPageViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.measurementViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.playerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.dradaRelSdkViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.sessionViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.settingsViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.signInViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.signOutViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.signUpViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      // Id 15 builds the identity-package UserProfileViewModel.
      this.userProfileViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      // Id 16 builds the userprofile-package UserProfileViewModel; swapping it with id 15 would
      // hand each screen the other package's class.
      this.userProfileViewModelProvider2 = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.videoPlayerViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.videoRecorderViewModelProvider = new SwitchingProvider<>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
    }

    /**
     * Builds a new 19-entry map on every call, keyed by class-name strings so that a view-model
     * class is not loaded until its key is looked up. Looking up the HomeViewModel class returns
     * homeViewModelProvider, whose get() runs case 5 and fetches eleven dependencies. The raw
     * Provider casts are needed because each field has a concrete view-model type while the map
     * expects Provider of ViewModel.
     */
    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(ImmutableMap.<String, javax.inject.Provider<ViewModel>>builderWithExpectedSize(19).put(BaseViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) baseViewModelProvider)).put(BillingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) billingViewModelProvider)).put(ChangePasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) changePasswordViewModelProvider)).put(EmployeeSettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) employeeSettingsViewModelProvider)).put(HistoryViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) historyViewModelProvider)).put(HomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) homeViewModelProvider)).put(LandingPageViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) landingPageViewModelProvider)).put(MeasurementViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) measurementViewModelProvider)).put(PlayerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) playerViewModelProvider)).put(DradaRelSdkViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) dradaRelSdkViewModelProvider)).put(SessionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) sessionViewModelProvider)).put(SettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) settingsViewModelProvider)).put(SignInViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) signInViewModelProvider)).put(SignOutViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) signOutViewModelProvider)).put(SignUpViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) signUpViewModelProvider)).put(com.dradarel.identity.ui.viewModels.UserProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) userProfileViewModelProvider)).put(UserProfileViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) userProfileViewModelProvider2)).put(VideoPlayerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) videoPlayerViewModelProvider)).put(VideoRecorderViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) videoRecorderViewModelProvider)).build());
    }

    /**
     * Always empty: no view model in this graph is created through assisted injection, so there is
     * nothing to expose here.
     */
    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // An immutable empty map, so callers cannot add entries to it.
      return ImmutableMap.<Class<?>, Object>of();
    }

    /**
     * One provider class serves every view model; the id chooses which constructor runs. It holds
     * the parent components only to reach their providers when get() is called.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      /**
       * Fixed at construction; initialize only passes 0 to 18, and any other value reaches the
       * default branch.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        // Dependencies are fetched when get() runs, not when the provider is made, so singleton
        // repositories are first created by the first view model that asks for them.
        switch (id) {
          case 0: // com.dorreria.BaseViewModel 
          // The sign-in, partner and broadcast repositories also open the argument lists of the
          // EmployeeSettings, History, Home and Player view models, in the same order.
          return (T) new BaseViewModel(singletonCImpl.signInRepositoryImplProvider.get(), singletonCImpl.partnerRepositoryImplProvider.get(), singletonCImpl.broadcastRepositoryImplProvider.get());

          case 1: // com.dradarel.billing.domain.BillingViewModel 
          // Both repositories are DoubleCheck singletons, so every BillingViewModel shares them.
          return (T) new BillingViewModel(singletonCImpl.billingRepositoryImplProvider.get(), singletonCImpl.userDeviceAndSettingsRepositoryImplProvider.get());

          case 2: // com.dradarel.identity.ui.viewModels.ChangePasswordViewModel 
          // Shares the forgot-password repository with HomeViewModel and the sign-in repository
          // with most other view models.
          return (T) new ChangePasswordViewModel(singletonCImpl.forgotPasswordRepositoryImplProvider.get(), singletonCImpl.signInRepositoryImplProvider.get());

          case 3: // com.dradarel.home.ui.viewModels.EmployeeSettingsViewModel 
          // Adds the employee-settings repository, whose only input is a DAO from
          // employeeSettingsDao().
          return (T) new EmployeeSettingsViewModel(singletonCImpl.signInRepositoryImplProvider.get(), singletonCImpl.partnerRepositoryImplProvider.get(), singletonCImpl.broadcastRepositoryImplProvider.get(), singletonCImpl.employeeSettingsImplRepositoryProvider.get());

          case 4: // com.dradarel.home.ui.viewModels.HistoryViewModel 
          // Eight repository gets; each comes from a DoubleCheck provider, so every
          // HistoryViewModel sees the same repository objects.
          return (T) new HistoryViewModel(singletonCImpl.signInRepositoryImplProvider.get(), singletonCImpl.partnerRepositoryImplProvider.get(), singletonCImpl.broadcastRepositoryImplProvider.get(), singletonCImpl.sessionRepositoryImplProvider.get(), singletonCImpl.playerRepositoryImplProvider.get(), singletonCImpl.measurementRepositoryImplProvider.get(), singletonCImpl.sportRepositoryImplProvider.get(), singletonCImpl.sportActivityRepositoryImplProvider.get());

          case 5: // com.dradarel.home.ui.viewModels.HomeViewModel 
          // Besides nine repositories it takes the Syncer and FileProviderImpl singletons, the
          // same instances handed to the activity component, SyncReportWorkerFactory and
          // DradaRelApp.
          return (T) new HomeViewModel(singletonCImpl.signInRepositoryImplProvider.get(), singletonCImpl.partnerRepositoryImplProvider.get(), singletonCImpl.broadcastRepositoryImplProvider.get(), singletonCImpl.providesSyncerProvider.get(), singletonCImpl.userProfileRepositoryImplProvider.get(), singletonCImpl.forgotPasswordRepositoryImplProvider.get(), singletonCImpl.userDeviceAndSettingsRepositoryImplProvider.get(), singletonCImpl.fileProviderImplProvider.get(), singletonCImpl.sessionRepositoryImplProvider.get(), singletonCImpl.changeEmailRepositoryImplProvider.get(), singletonCImpl.featureRepositoryImplProvider.get());

          case 6: // com.dradarel.identity.ui.viewModels.LandingPageViewModel 
          // No dependencies, so the constructor is called directly.
          return (T) new LandingPageViewModel();

          case 7: // com.dradarel.home.ui.viewModels.MeasurementViewModel 
          // Seven cached repositories and no direct DAO access.
          return (T) new MeasurementViewModel(singletonCImpl.sessionRepositoryImplProvider.get(), singletonCImpl.signInRepositoryImplProvider.get(), singletonCImpl.userDeviceAndSettingsRepositoryImplProvider.get(), singletonCImpl.playerRepositoryImplProvider.get(), singletonCImpl.sportActivityRepositoryImplProvider.get(), singletonCImpl.sportRepositoryImplProvider.get(), singletonCImpl.measurementRepositoryImplProvider.get());

          case 8: // com.dradarel.userprofile.ui.viewModels.PlayerViewModel 
          // The first nine arguments are cached repositories; the last two are DAOs from uncached
          // accessors, so each PlayerViewModel asks RoomModule for them again.
          return (T) new PlayerViewModel(singletonCImpl.signInRepositoryImplProvider.get(), singletonCImpl.partnerRepositoryImplProvider.get(), singletonCImpl.broadcastRepositoryImplProvider.get(), singletonCImpl.userProfileRepositoryImplProvider.get(), singletonCImpl.playerRepositoryImplProvider.get(), singletonCImpl.sportRepositoryImplProvider.get(), singletonCImpl.sportActivityRepositoryImplProvider.get(), singletonCImpl.userDeviceAndSettingsRepositoryImplProvider.get(), singletonCImpl.speedCaptureRepositoryImplProvider.get(), singletonCImpl.measurementDao(), singletonCImpl.historySessionDao());

          case 9: // com.dorreria.DradaRelSdkViewModel 
          // The SDK and the DAO come from unscoped accessors, so each DradaRelSdkViewModel gets
          // its own calls to both.
          return (T) new DradaRelSdkViewModel(singletonCImpl.signInRepositoryImplProvider.get(), singletonCImpl.dradaRelSDKkt(), singletonCImpl.dradaRelDao(), singletonCImpl.userDeviceAndSettingsRepositoryImplProvider.get());

          case 10: // com.dradarel.home.ui.viewModels.SessionViewModel 
          // newSessionRepositoryImpl() is not cached, so each SessionViewModel gets its own
          // NewSessionRepositoryImpl around a DAO from newSessionDao(); the other seven
          // repositories are shared singletons.
          return (T) new SessionViewModel(singletonCImpl.sessionRepositoryImplProvider.get(), singletonCImpl.signInRepositoryImplProvider.get(), singletonCImpl.measurementRepositoryImplProvider.get(), singletonCImpl.newSessionRepositoryImpl(), singletonCImpl.speedCaptureRepositoryImplProvider.get(), singletonCImpl.sportActivityRepositoryImplProvider.get(), singletonCImpl.broadcastRepositoryImplProvider.get(), singletonCImpl.partnerRepositoryImplProvider.get());

          case 11: // com.dradarel.home.ui.viewModels.SettingsViewModel 
          // Needs only the sign-in and device-and-settings repositories.
          return (T) new SettingsViewModel(singletonCImpl.signInRepositoryImplProvider.get(), singletonCImpl.userDeviceAndSettingsRepositoryImplProvider.get());

          case 12: // com.dradarel.identity.ui.viewModels.SignInViewModel 
          // firebaseAnalytics() calls the FirebaseModule method on every SignInViewModel creation;
          // nothing in this component caches its result.
          return (T) new SignInViewModel(singletonCImpl.signInRepositoryImplProvider.get(), singletonCImpl.firebaseAnalytics());

          case 13: // com.dradarel.identity.ui.viewModels.SignOutViewModel 
          // Uses only the cached sign-in repository.
          return (T) new SignOutViewModel(singletonCImpl.signInRepositoryImplProvider.get());

          case 14: // com.dradarel.identity.ui.viewModels.SignUpViewModel 
          // The sign-up repository's first get() reaches retrofit() through
          // providesSignUpServiceProvider.
          return (T) new SignUpViewModel(singletonCImpl.signUpRepositoryImplProvider.get());

          case 15: // com.dradarel.identity.ui.viewModels.UserProfileViewModel 
          // Identity-package UserProfileViewModel, fed only by the user-profile repository.
          return (T) new UserProfileViewModel(singletonCImpl.userProfileRepositoryImplProvider.get());

          case 16: // com.dradarel.userprofile.ui.viewModels.UserProfileViewModel 
          // The userprofile-package class, written fully qualified because the identity-package
          // class with the same simple name is the one imported.
          return (T) new com.dradarel.userprofile.ui.viewModels.UserProfileViewModel(singletonCImpl.signInRepositoryImplProvider.get(), singletonCImpl.userProfileRepositoryImplProvider.get(), singletonCImpl.sportRepositoryImplProvider.get(), singletonCImpl.playerRepositoryImplProvider.get(), singletonCImpl.userDeviceAndSettingsRepositoryImplProvider.get());

          case 17: // com.dradarel.home.ui.viewModels.VideoPlayerViewModel 
          // No dependencies, so the constructor is called directly.
          return (T) new VideoPlayerViewModel();

          case 18: // com.dradarel.home.ui.viewModels.VideoRecorderViewModel 
          // Three cached repositories shared with the session and measurement screens.
          return (T) new VideoRecorderViewModel(singletonCImpl.signInRepositoryImplProvider.get(), singletonCImpl.measurementRepositoryImplProvider.get(), singletonCImpl.sessionRepositoryImplProvider.get());

          // initialize only creates ids 0 to 18, so this branch runs only when that list and these
          // cases drift apart; the AssertionError carries the bad id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Retained component for one activity; it owns that activity's ActivityRetainedLifecycle, and
   * every activity component built from it shares that lifecycle and this instance as its retained
   * parent.
   */
  private static final class ActivityRetainedCImpl extends DradaRelApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * DoubleCheck wrapped, so every call to getActivityRetainedLifecycle on this component returns
     * one lifecycle object.
     */
    Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      // initialize sets up the lifecycle provider before any caller can reach this component.
      initialize(savedStateHandleHolderParam);

    }

    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // The provider is created eagerly, but the lifecycle object itself is made only on the first
      // get().
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Each call returns a new builder bound to this retained component, so all activity
      // components built from it share the same retained parent.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // Returns the cached lifecycle after the first call.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Only one binding lives at this scope, so id 0 is the single valid case.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl,
          ActivityRetainedCImpl activityRetainedCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // The lifecycle comes from Hilt's lifecycle module factory and takes no arguments.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 is a mismatch with initialize and fails at once.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Fragment component with no bindings of its own; it delegates view-model factory creation to
   * its activity and its inject methods leave the listed fragments untouched.
   */
  private static final class FragmentCImpl extends DradaRelApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    FragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Fragments reuse the activity's factory logic, so a fragment-level view model draws from
      // the same key set and the same singleton graph as the activity.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Views inside this fragment get a builder carrying the full chain of ancestors.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }

    /**
     * Empty body: nothing is set on this bottom sheet; the override is needed because FragmentC
     * declares the method.
     */
    @Override
    public void injectEditMeasurementBottomSheet(
        EditMeasurementBottomSheet editMeasurementBottomSheet) {
    }

    /**
     * Empty for the same reason; no members of this fragment are set here.
     */
    @Override
    public void injectEmployeeSettingBottomSheetFragment(
        EmployeeSettingBottomSheetFragment employeeSettingBottomSheetFragment) {
    }

    /**
     * No members are set on this fragment.
     */
    @Override
    public void injectExamplePitchingSummarySheetFragment(
        ExamplePitchingSummarySheetFragment examplePitchingSummarySheetFragment) {
    }

    /**
     * No members are set on this fragment.
     */
    @Override
    public void injectFilterSortBottomSheetFragment(
        FilterSortBottomSheetFragment filterSortBottomSheetFragment) {
    }

    /**
     * No members are set on this fragment.
     */
    @Override
    public void injectPitchChartingBottomSheetFragment(
        PitchChartingBottomSheetFragment pitchChartingBottomSheetFragment) {
    }

    /**
     * No members are set on this bottom sheet.
     */
    @Override
    public void injectSessionOptionsBottomSheet(SessionOptionsBottomSheet sessionOptionsBottomSheet) {
    }

    /**
     * No members are set on this fragment.
     */
    @Override
    public void injectSettingsBottomSheetFragment(
        SettingsBottomSheetFragment settingsBottomSheetFragment) {
    }

    /**
     * No members are set on this fragment.
     */
    @Override
    public void injectVideoQualityBottomSheetFragment(
        VideoQualityBottomSheetFragment videoQualityBottomSheetFragment) {
    }
  }

  /**
   * Per-activity component: it injects MainActivity, exposes the Syncer, and creates the
   * view-model factory and the fragment and view child builders.
   */
  private static final class ActivityCImpl extends DradaRelApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    ActivityCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    @Override
    public void injectMainActivity(MainActivity mainActivity) {
      // Delegates to the private helper that sets the fields; the helper's return value is not
      // needed here.
      injectMainActivity2(mainActivity);
    }

    @Override
    public Syncer syncer() {
      // Same DoubleCheck provider that HomeViewModel and SyncReportWorkerFactory use, so all three
      // see one Syncer.
      return singletonCImpl.providesSyncerProvider.get();
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Creates a new factory object on every call; getViewModelKeys() tells it which view-model
      // classes the graph can build, and the ViewModelCBuilder makes one component per view model.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Rebuilt on each call with the same nineteen class names as getHiltViewModelMap; a class
      // found here is then looked up in that map by the same key, so both lists must name the same
      // classes. Each Boolean comes from the matching KeyModule.provide().
      return LazyClassKeyMap.<Boolean>of(ImmutableMap.<String, Boolean>builderWithExpectedSize(19).put(BaseViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BaseViewModel_HiltModules.KeyModule.provide()).put(BillingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BillingViewModel_HiltModules.KeyModule.provide()).put(ChangePasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ChangePasswordViewModel_HiltModules.KeyModule.provide()).put(EmployeeSettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, EmployeeSettingsViewModel_HiltModules.KeyModule.provide()).put(HistoryViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HistoryViewModel_HiltModules.KeyModule.provide()).put(HomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, HomeViewModel_HiltModules.KeyModule.provide()).put(LandingPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LandingPageViewModel_HiltModules.KeyModule.provide()).put(MeasurementViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, MeasurementViewModel_HiltModules.KeyModule.provide()).put(PlayerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PlayerViewModel_HiltModules.KeyModule.provide()).put(DradaRelSdkViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DradaRelSdkViewModel_HiltModules.KeyModule.provide()).put(SessionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SessionViewModel_HiltModules.KeyModule.provide()).put(SettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SettingsViewModel_HiltModules.KeyModule.provide()).put(SignInViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SignInViewModel_HiltModules.KeyModule.provide()).put(SignOutViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SignOutViewModel_HiltModules.KeyModule.provide()).put(SignUpViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SignUpViewModel_HiltModules.KeyModule.provide()).put(com.dradarel.identity.ui.viewModels.UserProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, com.dradarel.identity.ui.viewModels.UserProfileViewModel_HiltModules.KeyModule.provide()).put(UserProfileViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, UserProfileViewModel_HiltModules.KeyModule.provide()).put(VideoPlayerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, VideoPlayerViewModel_HiltModules.KeyModule.provide()).put(VideoRecorderViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, VideoRecorderViewModel_HiltModules.KeyModule.provide()).build());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // A fresh builder per call, so no state leaks between view-model components.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each fragment component is tied to this activity component and its retained parent.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // View components made here carry no fragment ancestor.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    private MainActivity injectMainActivity2(MainActivity instance) {
      // Only the navigator is set; it is a DoubleCheck singleton, so every MainActivity instance
      // receives the same ComposeNavigator.
      MainActivity_MembersInjector.injectComposeNavigator(instance, singletonCImpl.providesComposeNavigatorProvider.get());
      return instance;
    }
  }

  /**
   * Service component with no bindings beyond its reference to the singleton graph.
   */
  private static final class ServiceCImpl extends DradaRelApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Application-wide graph. Repositories, network services, the Syncer, the navigator and the file
   * provider are DoubleCheck singletons; worker sub-factories use SingleCheck; DAOs, data sources,
   * retrofit() and the aggregate worker factories are plain methods that run on every call.
   */
  private static final class SingletonCImpl extends DradaRelApp_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    private final RoomModule roomModule;

    private final com.dradarel.userprofile.di.RoomModule roomModule2;

    private final FirebaseModule firebaseModule;

    private final SingletonCImpl singletonCImpl = this;

    /**
     * Cached FileProviderImpl, read by retrofit(), UserDeviceAndSettingsRepositoryImpl,
     * HomeViewModel and DradaRelApp.
     */
    Provider<FileProviderImpl> fileProviderImplProvider;

    /**
     * Session network service; DoubleCheck keeps the one built on first use.
     */
    Provider<SessionsServiceImpl> providesSessionServiceProvider;

    Provider<SignInService> providesSignInServiceProvider;

    /**
     * Most repositories and view models depend on this provider, so its first get() can happen
     * during another repository's construction.
     */
    Provider<SignInRepositoryImpl> signInRepositoryImplProvider;

    Provider<SessionRepositoryImpl> sessionRepositoryImplProvider;

    /**
     * Worker sub-factories are SingleCheck wrapped; see initialize for what that means under
     * concurrent first use.
     */
    Provider<SessionSyncWorker.Factory> sessionSyncWorkerFactoryProvider;

    Provider<SessionClearPendingWorker.Factory> sessionClearPendingWorkerFactoryProvider;

    Provider<SessionGetSyncWorker.Factory> sessionGetSyncWorkerFactoryProvider;

    Provider<MeasurementServiceImpl> providesMeasurementServiceProvider;

    Provider<MeasurementRepositoryImpl> measurementRepositoryImplProvider;

    Provider<MeasurementSyncWorker.Factory> measurementSyncWorkerFactoryProvider;

    Provider<MeasurementClearPendingWorker.Factory> measurementClearPendingWorkerFactoryProvider;

    Provider<MeasurementGetSyncWorker.Factory> measurementGetSyncWorkerFactoryProvider;

    Provider<SportServiceImpl> providesSportServiceProvider;

    Provider<SportRepositoryImpl> sportRepositoryImplProvider;

    Provider<SportSyncWorker.Factory> sportSyncWorkerFactoryProvider;

    Provider<SportClearPendingWorker.Factory> sportClearPendingWorkerFactoryProvider;

    Provider<SportsGetSyncWorker.Factory> sportsGetSyncWorkerFactoryProvider;

    Provider<SportActivityServiceImpl> providesSportActivityServiceProvider;

    Provider<SportActivityRepositoryImpl> sportActivityRepositoryImplProvider;

    Provider<SportActivitySyncWorker.Factory> sportActivitySyncWorkerFactoryProvider;

    Provider<SportActivityClearPendingWorker.Factory> sportActivityClearPendingWorkerFactoryProvider;

    Provider<SportActivityGetSyncWorker.Factory> sportActivityGetSyncWorkerFactoryProvider;

    Provider<PlayerServiceImpl> providesPlayerServiceProvider;

    Provider<PlayerRepositoryImpl> playerRepositoryImplProvider;

    Provider<PlayerSyncWorker.Factory> playerSyncWorkerFactoryProvider;

    Provider<PlayerClearPendingWorker.Factory> playerClearPendingWorkerFactoryProvider;

    Provider<PlayerGetSyncWorker.Factory> playerGetSyncWorkerFactoryProvider;

    /**
     * Cached Syncer shared by HomeViewModel, the activity component and SyncReportWorkerFactory.
     */
    Provider<Syncer> providesSyncerProvider;

    Provider<BroadcastService> providesBroadcastServiceProvider;

    Provider<BroadcastRepositoryImpl> broadcastRepositoryImplProvider;

    Provider<SpeedCaptureRepositoryImpl> speedCaptureRepositoryImplProvider;

    Provider<UserDeviceAndSettingsService> providesUserDeviceAndSettingsServiceProvider;

    Provider<UserDeviceAndSettingsRepositoryImpl> userDeviceAndSettingsRepositoryImplProvider;

    /**
     * Cached navigator; it is what MainActivity receives.
     */
    Provider<ComposeNavigator> providesComposeNavigatorProvider;

    Provider<PartnersService> providesPartnerServiceProvider;

    Provider<PartnerRepositoryImpl> partnerRepositoryImplProvider;

    Provider<BillingService> providesBillingServiceProvider;

    Provider<BillingRepositoryImpl> billingRepositoryImplProvider;

    Provider<ForgotPasswordService> providesForgotPasswordServiceProvider;

    Provider<ForgotPasswordRepositoryImpl> forgotPasswordRepositoryImplProvider;

    Provider<EmployeeSettingsImplRepository> employeeSettingsImplRepositoryProvider;

    Provider<UserProfileService> providesUserProfileServiceProvider;

    Provider<UserProfileRepositoryImpl> userProfileRepositoryImplProvider;

    Provider<ChangeEmailService> providesChangeEmailServiceProvider;

    Provider<ChangeEmailRepositoryImpl> changeEmailRepositoryImplProvider;

    Provider<FeaturesService> providesFeaturesServiceProvider;

    Provider<FeatureRepositoryImpl> featureRepositoryImplProvider;

    Provider<SignUpService> providesSignUpServiceProvider;

    Provider<SignUpRepositoryImpl> signUpRepositoryImplProvider;

    /**
     * Stores the four modules, then runs both provider setups; all fields are assigned before the
     * constructor returns.
     */
    SingletonCImpl(ApplicationContextModule applicationContextModuleParam,
        RoomModule roomModuleParam,
        com.dradarel.userprofile.di.RoomModule roomModule2Param,
        FirebaseModule firebaseModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      this.roomModule = roomModuleParam;
      this.firebaseModule = firebaseModuleParam;
      this.roomModule2 = roomModule2Param;
      // The provider setup is split across two methods; both must finish before any get(), since a
      // provider only reaches sibling fields when it is called.
      initialize(applicationContextModuleParam, roomModuleParam, roomModule2Param, firebaseModuleParam);
      initialize2(applicationContextModuleParam, roomModuleParam, roomModule2Param, firebaseModuleParam);

    }

    /**
     * Nothing here caches a Retrofit: each network service provider's first get() calls
     * provideRetrofit anew with the shared FileProviderImpl, and DoubleCheck then caches the
     * service rather than the Retrofit.
     */
    Retrofit retrofit() {
      return NetworkModule_ProvideRetrofitFactory.provideRetrofit(fileProviderImplProvider.get());
    }

    /**
     * New data source per call; SessionRepositoryImpl is its only caller, and that repository is
     * built once.
     */
    SessionDataSource sessionDataSource() {
      return new SessionDataSource(providesSessionServiceProvider.get());
    }

    LastSyncDao lastSyncDao() {
      // Each DAO accessor passes roomModule and the application Context to a RoomModule method on
      // every call; whether that returns a shared database is decided inside RoomModule.
      // lastSyncDao() is read by five repositories: session, measurement, sport, sport activity
      // and player.
      return RoomModule_ProvideLastSyncDaoFactory.provideLastSyncDao(roomModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    SessionDao sessionDao() {
      // Read by SessionRepositoryImpl and SpeedCaptureRepositoryImpl.
      return RoomModule_ProvideSessionDaoFactory.provideSessionDao(roomModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    HistorySessionDao historySessionDao() {
      // Read by SessionRepositoryImpl and, on every creation, by PlayerViewModel.
      return RoomModule_ProvideHistorySessionFactory.provideHistorySession(roomModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    SignInDataSource signInDataSource() {
      // Each call wraps the cached sign-in service in a new data source.
      return new SignInDataSource(providesSignInServiceProvider.get());
    }

    UserDao userDao() {
      // Read by SignInRepositoryImpl and by every speedCaptureWorkerFactory() call.
      return RoomModule_ProvideUserDaoFactory.provideUserDao(roomModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    SessionWorkerFactory sessionWorkerFactory() {
      // The wrapper is new per call, but its three parts are the cached SingleCheck sub-factories
      // for sync, clear-pending and get-sync work.
      return new SessionWorkerFactory(sessionSyncWorkerFactoryProvider.get(), sessionClearPendingWorkerFactoryProvider.get(), sessionGetSyncWorkerFactoryProvider.get());
    }

    MeasurementDataSource measurementDataSource() {
      return new MeasurementDataSource(providesMeasurementServiceProvider.get());
    }

    MeasurementDao measurementDao() {
      // Read by MeasurementRepositoryImpl, BroadcastRepositoryImpl and PlayerViewModel.
      return RoomModule_ProvideMeasurementDaoFactory.provideMeasurementDao(roomModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    MeasurementWorkerFactory measurementWorkerFactory() {
      // Same pattern as the session wrapper, for measurement workers.
      return new MeasurementWorkerFactory(measurementSyncWorkerFactoryProvider.get(), measurementClearPendingWorkerFactoryProvider.get(), measurementGetSyncWorkerFactoryProvider.get());
    }

    SportDataSource sportDataSource() {
      return new SportDataSource(providesSportServiceProvider.get());
    }

    SportDao sportDao() {
      return RoomModule_ProvideSportDaoFactory.provideSportDao(roomModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    SportWorkerFactory sportWorkerFactory() {
      // Bundles the three sport sub-factories; the get-sync one comes from the field spelled
      // sportsGetSyncWorkerFactoryProvider.
      return new SportWorkerFactory(sportSyncWorkerFactoryProvider.get(), sportClearPendingWorkerFactoryProvider.get(), sportsGetSyncWorkerFactoryProvider.get());
    }

    SportActivityDataSource sportActivityDataSource() {
      return new SportActivityDataSource(providesSportActivityServiceProvider.get());
    }

    SportActivityDao sportActivityDao() {
      return RoomModule_ProvideSportActivityDaoFactory.provideSportActivityDao(roomModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    SportActivityWorkerFactory sportActivityWorkerFactory() {
      // Bundles the three sport-activity sub-factories.
      return new SportActivityWorkerFactory(sportActivitySyncWorkerFactoryProvider.get(), sportActivityClearPendingWorkerFactoryProvider.get(), sportActivityGetSyncWorkerFactoryProvider.get());
    }

    PlayerDataSource playerDataSource() {
      return new PlayerDataSource(providesPlayerServiceProvider.get());
    }

    PlayerDao playerDao() {
      // The only accessor that reads roomModule2 rather than roomModule.
      return RoomModule_ProvidePlayersDaoFactory.providePlayersDao(roomModule2, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    PlayerWorkerFactory playerWorkerFactory() {
      // Bundles the three player sub-factories.
      return new PlayerWorkerFactory(playerSyncWorkerFactoryProvider.get(), playerClearPendingWorkerFactoryProvider.get(), playerGetSyncWorkerFactoryProvider.get());
    }

    RefreshWorkerFactory refreshWorkerFactory() {
      // Built on the cached sign-in repository; DradaRelApp is its only receiver here.
      return new RefreshWorkerFactory(signInRepositoryImplProvider.get());
    }

    SyncReportWorkerFactory syncReportWorkerFactory() {
      // Wraps the cached Syncer.
      return new SyncReportWorkerFactory(providesSyncerProvider.get());
    }

    AVClubWorkerFactory aVClubWorkerFactory() {
      // Receives the cached measurement and session repositories.
      return new AVClubWorkerFactory(measurementRepositoryImplProvider.get(), sessionRepositoryImplProvider.get());
    }

    /**
     * Unscoped. DradaRelSdkViewModel and each SpeedCaptureWorkerFactory make their own call to
     * providesSdk, and nothing here shares the result between them.
     */
    DradaRelSDKkt dradaRelSDKkt() {
      return SdkModule_Companion_ProvidesSdkFactory.providesSdk(ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    SpeedCaptureWorkerFactory speedCaptureWorkerFactory() {
      // Each call makes a new factory with its own dradaRelSDKkt() and userDao() results. The
      // four repositories are singletons.
      return new SpeedCaptureWorkerFactory(measurementRepositoryImplProvider.get(), dradaRelSDKkt(), broadcastRepositoryImplProvider.get(), speedCaptureRepositoryImplProvider.get(), userDeviceAndSettingsRepositoryImplProvider.get(), userDao());
    }

    NotificationMangerWorkerFactory notificationMangerWorkerFactory() {
      // Wraps the cached session repository; a new factory object is made on each call.
      return new NotificationMangerWorkerFactory(sessionRepositoryImplProvider.get());
    }

    SessionUpdateWorkMangerFactory sessionUpdateWorkMangerFactory() {
      // Also wraps the cached session repository, in a separate factory type.
      return new SessionUpdateWorkMangerFactory(sessionRepositoryImplProvider.get());
    }

    BroadcastDataSource broadcastDataSource() {
      return new BroadcastDataSource(providesBroadcastServiceProvider.get());
    }

    SpeedCaptureDao speedCaptureDao() {
      // Reaches the module through its provideVideoRecordingDao method; SpeedCaptureRepositoryImpl
      // is the only caller.
      return RoomModule_ProvideVideoRecordingDaoFactory.provideVideoRecordingDao(roomModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    SettingsDao settingsDao() {
      // Used only by UserDeviceAndSettingsRepositoryImpl.
      return RoomModule_ProvideSettingsDaoFactory.provideSettingsDao(roomModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    DeviceDao deviceDao() {
      // Also used only by UserDeviceAndSettingsRepositoryImpl.
      return RoomModule_ProvideDeviceDaoFactory.provideDeviceDao(roomModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    UserDeviceAndSettingsDataSource userDeviceAndSettingsDataSource() {
      return new UserDeviceAndSettingsDataSource(providesUserDeviceAndSettingsServiceProvider.get());
    }

    FirebaseAnalytics firebaseAnalytics() {
      // Uncached: SignInViewModel calls it per creation and the ComposeNavigator binding calls it
      // once when first built.
      return FirebaseModule_ProvidesFirebaseFactory.providesFirebase(firebaseModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    PartnerDataSource partnerDataSource() {
      return new PartnerDataSource(providesPartnerServiceProvider.get());
    }

    BillingDataSource billingDataSource() {
      // Only BillingRepositoryImpl receives this data source.
      return new BillingDataSource(providesBillingServiceProvider.get());
    }

    ForgotPasswordDataSource forgotPasswordDataSource() {
      return new ForgotPasswordDataSource(providesForgotPasswordServiceProvider.get());
    }

    EmployeeSettingsDao employeeSettingsDao() {
      // Feeds EmployeeSettingsImplRepository, which has no other input.
      return RoomModule_ProvideEmployeeSettingsDaoFactory.provideEmployeeSettingsDao(roomModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    UserProfileDataSource userProfileDataSource() {
      return new UserProfileDataSource(providesUserProfileServiceProvider.get());
    }

    UserProfileDao userProfileDao() {
      // Used only by UserProfileRepositoryImpl.
      return RoomModule_ProvideUserProfileDaoFactory.provideUserProfileDao(roomModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    ChangeEmailDataSource changeEmailDataSource() {
      return new ChangeEmailDataSource(providesChangeEmailServiceProvider.get());
    }

    FeaturesDataSource featuresDataSource() {
      return new FeaturesDataSource(providesFeaturesServiceProvider.get());
    }

    DradaRelDao dradaRelDao() {
      // Called once per DradaRelSdkViewModel creation.
      return RoomModule_ProvideDradaRelDaoFactory.provideDradaRelDao(roomModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    NewSessionDao newSessionDao() {
      return RoomModule_ProvideNewSessionDaoFactory.provideNewSessionDao(roomModule, ApplicationContextModule_ProvideContextFactory.provideContext(applicationContextModule));
    }

    NewSessionRepositoryImpl newSessionRepositoryImpl() {
      // Uncached: each SessionViewModel creation builds a new repository around a DAO from
      // newSessionDao().
      return new NewSessionRepositoryImpl(newSessionDao());
    }

    SignUpDataSource signUpDataSource() {
      // Only SignUpRepositoryImpl receives this data source.
      return new SignUpDataSource(providesSignUpServiceProvider.get());
    }

    /**
     * Fields are assigned roughly in dependency order, yet ids are not sequential: the first field
     * set, fileProviderImplProvider, uses id 3, while sessionSyncWorkerFactoryProvider uses id 0.
     * Only the id-to-case pairing matters, plus assignment before any get().
     */
    private void initialize(final ApplicationContextModule applicationContextModuleParam,
        final RoomModule roomModuleParam,
        final com.dradarel.userprofile.di.RoomModule roomModule2Param,
        final FirebaseModule firebaseModuleParam) {
      // The file provider is assigned first because every network service reaches it through
      // retrofit().
      this.fileProviderImplProvider = DoubleCheck.provider(new SwitchingProvider<FileProviderImpl>(singletonCImpl, 3));
      this.providesSessionServiceProvider = DoubleCheck.provider(new SwitchingProvider<SessionsServiceImpl>(singletonCImpl, 2));
      this.providesSignInServiceProvider = DoubleCheck.provider(new SwitchingProvider<SignInService>(singletonCImpl, 5));
      // A first get() runs case 4: signInDataSource() asks providesSignInServiceProvider for id 5,
      // which calls retrofit(), which asks fileProviderImplProvider for id 3 and builds
      // FileProviderImpl; userDao() then goes to RoomModule. Later gets return the cached
      // repository.
      this.signInRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<SignInRepositoryImpl>(singletonCImpl, 4));
      this.sessionRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<SessionRepositoryImpl>(singletonCImpl, 1));
      // SingleCheck caches like DoubleCheck but without locking, so two threads racing on the
      // first get() may each build a factory; the factory holds nothing but the singleton
      // reference, so either copy behaves the same.
      this.sessionSyncWorkerFactoryProvider = SingleCheck.provider(new SwitchingProvider<SessionSyncWorker.Factory>(singletonCImpl, 0));
      this.sessionClearPendingWorkerFactoryProvider = SingleCheck.provider(new SwitchingProvider<SessionClearPendingWorker.Factory>(singletonCImpl, 6));
      this.sessionGetSyncWorkerFactoryProvider = SingleCheck.provider(new SwitchingProvider<SessionGetSyncWorker.Factory>(singletonCImpl, 7));
      this.providesMeasurementServiceProvider = DoubleCheck.provider(new SwitchingProvider<MeasurementServiceImpl>(singletonCImpl, 10));
      // Measurement repository, id 9; its chain reaches retrofit() through id 10.
      this.measurementRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<MeasurementRepositoryImpl>(singletonCImpl, 9));
      this.measurementSyncWorkerFactoryProvider = SingleCheck.provider(new SwitchingProvider<MeasurementSyncWorker.Factory>(singletonCImpl, 8));
      this.measurementClearPendingWorkerFactoryProvider = SingleCheck.provider(new SwitchingProvider<MeasurementClearPendingWorker.Factory>(singletonCImpl, 11));
      this.measurementGetSyncWorkerFactoryProvider = SingleCheck.provider(new SwitchingProvider<MeasurementGetSyncWorker.Factory>(singletonCImpl, 12));
      this.providesSportServiceProvider = DoubleCheck.provider(new SwitchingProvider<SportServiceImpl>(singletonCImpl, 15));
      this.sportRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<SportRepositoryImpl>(singletonCImpl, 14));
      this.sportSyncWorkerFactoryProvider = SingleCheck.provider(new SwitchingProvider<SportSyncWorker.Factory>(singletonCImpl, 13));
      this.sportClearPendingWorkerFactoryProvider = SingleCheck.provider(new SwitchingProvider<SportClearPendingWorker.Factory>(singletonCImpl, 16));
      this.sportsGetSyncWorkerFactoryProvider = SingleCheck.provider(new SwitchingProvider<SportsGetSyncWorker.Factory>(singletonCImpl, 17));
      this.providesSportActivityServiceProvider = DoubleCheck.provider(new SwitchingProvider<SportActivityServiceImpl>(singletonCImpl, 20));
      this.sportActivityRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<SportActivityRepositoryImpl>(singletonCImpl, 19));
      this.sportActivitySyncWorkerFactoryProvider = SingleCheck.provider(new SwitchingProvider<SportActivitySyncWorker.Factory>(singletonCImpl, 18));
      this.sportActivityClearPendingWorkerFactoryProvider = SingleCheck.provider(new SwitchingProvider<SportActivityClearPendingWorker.Factory>(singletonCImpl, 21));
      this.sportActivityGetSyncWorkerFactoryProvider = SingleCheck.provider(new SwitchingProvider<SportActivityGetSyncWorker.Factory>(singletonCImpl, 22));
      this.providesPlayerServiceProvider = DoubleCheck.provider(new SwitchingProvider<PlayerServiceImpl>(singletonCImpl, 25));
      // Player repository, id 24; its DAO comes from roomModule2 through playerDao().
      this.playerRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<PlayerRepositoryImpl>(singletonCImpl, 24));
    }

    /**
     * Continues the same provider setup; it only runs after initialize, though no provider is
     * called by either method.
     */
    private void initialize2(final ApplicationContextModule applicationContextModuleParam,
        final RoomModule roomModuleParam,
        final com.dradarel.userprofile.di.RoomModule roomModule2Param,
        final FirebaseModule firebaseModuleParam) {
      this.playerSyncWorkerFactoryProvider = SingleCheck.provider(new SwitchingProvider<PlayerSyncWorker.Factory>(singletonCImpl, 23));
      this.playerClearPendingWorkerFactoryProvider = SingleCheck.provider(new SwitchingProvider<PlayerClearPendingWorker.Factory>(singletonCImpl, 26));
      this.playerGetSyncWorkerFactoryProvider = SingleCheck.provider(new SwitchingProvider<PlayerGetSyncWorker.Factory>(singletonCImpl, 27));
      // The Syncer needs the Context and the sign-in repository, both fetched on first get().
      this.providesSyncerProvider = DoubleCheck.provider(new SwitchingProvider<Syncer>(singletonCImpl, 28));
      this.providesBroadcastServiceProvider = DoubleCheck.provider(new SwitchingProvider<BroadcastService>(singletonCImpl, 30));
      this.broadcastRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<BroadcastRepositoryImpl>(singletonCImpl, 29));
      this.speedCaptureRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<SpeedCaptureRepositoryImpl>(singletonCImpl, 31));
      this.providesUserDeviceAndSettingsServiceProvider = DoubleCheck.provider(new SwitchingProvider<UserDeviceAndSettingsService>(singletonCImpl, 33));
      this.userDeviceAndSettingsRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<UserDeviceAndSettingsRepositoryImpl>(singletonCImpl, 32));
      // The navigator's only input is firebaseAnalytics(), called once because this provider
      // caches its result.
      this.providesComposeNavigatorProvider = DoubleCheck.provider(new SwitchingProvider<ComposeNavigator>(singletonCImpl, 34));
      this.providesPartnerServiceProvider = DoubleCheck.provider(new SwitchingProvider<PartnersService>(singletonCImpl, 36));
      this.partnerRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<PartnerRepositoryImpl>(singletonCImpl, 35));
      this.providesBillingServiceProvider = DoubleCheck.provider(new SwitchingProvider<BillingService>(singletonCImpl, 38));
      this.billingRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<BillingRepositoryImpl>(singletonCImpl, 37));
      this.providesForgotPasswordServiceProvider = DoubleCheck.provider(new SwitchingProvider<ForgotPasswordService>(singletonCImpl, 40));
      this.forgotPasswordRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<ForgotPasswordRepositoryImpl>(singletonCImpl, 39));
      // Employee-settings repository, id 41; it needs no network service.
      this.employeeSettingsImplRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<EmployeeSettingsImplRepository>(singletonCImpl, 41));
      this.providesUserProfileServiceProvider = DoubleCheck.provider(new SwitchingProvider<UserProfileService>(singletonCImpl, 43));
      this.userProfileRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<UserProfileRepositoryImpl>(singletonCImpl, 42));
      this.providesChangeEmailServiceProvider = DoubleCheck.provider(new SwitchingProvider<ChangeEmailService>(singletonCImpl, 45));
      this.changeEmailRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<ChangeEmailRepositoryImpl>(singletonCImpl, 44));
      this.providesFeaturesServiceProvider = DoubleCheck.provider(new SwitchingProvider<FeaturesService>(singletonCImpl, 47));
      this.featureRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<FeatureRepositoryImpl>(singletonCImpl, 46));
      this.providesSignUpServiceProvider = DoubleCheck.provider(new SwitchingProvider<SignUpService>(singletonCImpl, 49));
      // Last provider assigned; after this line every SwitchingProvider id from 0 to 49 has a
      // field.
      this.signUpRepositoryImplProvider = DoubleCheck.provider(new SwitchingProvider<SignUpRepositoryImpl>(singletonCImpl, 48));
    }

    /**
     * Entry point for DradaRelApp's fields. It sets every worker factory and the file provider.
     */
    @Override
    public void injectDradaRelApp(DradaRelApp dradaRelApp) {
      injectDradaRelApp2(dradaRelApp);
    }

    /**
     * Returns an empty set, so no module in this graph contributes a value to it.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return ImmutableSet.<Boolean>of();
    }

    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      // A new builder per call; each one needs its own SavedStateHandleHolder before build().
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      // Each Service gets a new builder tied to this singleton.
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Each aggregate factory method runs once per injection, so injecting the app twice hands it
     * new wrapper objects around the same cached sub-factories and repositories;
     * speedCaptureWorkerFactory() also calls providesSdk and userDao() again.
     */
    private DradaRelApp injectDradaRelApp2(DradaRelApp instance) {
      DradaRelApp_MembersInjector.injectSyncSessionWorkerFactory(instance, sessionWorkerFactory());
      DradaRelApp_MembersInjector.injectSyncMeasurementWorkerFactory(instance, measurementWorkerFactory());
      DradaRelApp_MembersInjector.injectSyncSportWorkerFactory(instance, sportWorkerFactory());
      DradaRelApp_MembersInjector.injectSyncSportActivityWorkerFactory(instance, sportActivityWorkerFactory());
      DradaRelApp_MembersInjector.injectPlayerWorkerFactory(instance, playerWorkerFactory());
      DradaRelApp_MembersInjector.injectRefreshWorkerFactory(instance, refreshWorkerFactory());
      DradaRelApp_MembersInjector.injectSyncReportWorkerFactory(instance, syncReportWorkerFactory());
      DradaRelApp_MembersInjector.injectAvClubWorkerFactory(instance, aVClubWorkerFactory());
      DradaRelApp_MembersInjector.injectSpeedCaptureWorkerFactory(instance, speedCaptureWorkerFactory());
      DradaRelApp_MembersInjector.injectNotificationMangerWorkerFactory(instance, notificationMangerWorkerFactory());
      DradaRelApp_MembersInjector.injectSessionUpdateWorkMangerFactory(instance, sessionUpdateWorkMangerFactory());
      // The same FileProviderImpl instance that retrofit() and UserDeviceAndSettingsRepositoryImpl
      // use.
      DradaRelApp_MembersInjector.injectFileProvider(instance, fileProviderImplProvider.get());
      return instance;
    }

    /**
     * Ids 0 to 49 each map to one binding, and dependencies are read from the singleton at get()
     * time. Worker-factory cases return anonymous classes whose create() fetches the repository on
     * each worker creation, not when the factory is made.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final int id;

      /**
       * The id is fixed for the provider's lifetime; only the cases below are valid.
       */
      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      @SuppressWarnings("unchecked")
      @Override
      public T get() {
        switch (id) {
          case 0: // com.dradarel.workers.SessionSyncWorker.Factory 
          // The anonymous factory captures singletonCImpl; each create() builds a new SyncWorker,
          // while the repository passed in is the cached SessionRepositoryImpl.
          return (T) new SessionSyncWorker.Factory() {
            @Override
            public SyncWorker<Session> create(Context appContext, WorkerParameters workerParams) {
              return new SyncWorker<Session>(appContext, workerParams, singletonCImpl.sessionRepositoryImplProvider.get());
            }
          };

          case 1: // com.dradarel.home.domain.repository.SessionRepositoryImpl 
          // Five arguments: a new data source, the last-sync and session DAOs, the history DAO and
          // the cached sign-in repository. This runs once, because sessionRepositoryImplProvider
          // is DoubleCheck wrapped.
          return (T) new SessionRepositoryImpl(singletonCImpl.sessionDataSource(), singletonCImpl.lastSyncDao(), singletonCImpl.sessionDao(), singletonCImpl.historySessionDao(), singletonCImpl.signInRepositoryImplProvider.get());

          case 2: // com.dradarel.home.data.api.SessionsServiceImpl 
          // The first call builds a Retrofit through retrofit(); the resulting service is then
          // cached by its DoubleCheck provider.
          return (T) NetworkModule_ProvidesSessionServiceFactory.providesSessionService(singletonCImpl.retrofit());

          case 3: // com.dradarel.android.FileProviderImpl 
          // No-argument constructor; DoubleCheck makes this the single FileProviderImpl for the
          // whole graph.
          return (T) new FileProviderImpl();

          case 4: // com.dradarel.identity.domain.repository.SignInRepositoryImpl 
          // Built from a new data source and a DAO; every other repository that needs sign-in
          // state receives this cached instance.
          return (T) new SignInRepositoryImpl(singletonCImpl.signInDataSource(), singletonCImpl.userDao());

          case 5: // com.dradarel.identity.data.api.SignInService 
          return (T) NetworkModule_ProvidesSignInServiceFactory.providesSignInService(singletonCImpl.retrofit());

          case 6: // com.dradarel.workers.SessionClearPendingWorker.Factory 
          // Same shape as case 0, producing a ClearPendingWorker over the session repository.
          return (T) new SessionClearPendingWorker.Factory() {
            @Override
            public ClearPendingWorker<Session> create(Context appContext,
                WorkerParameters workerParams) {
              return new ClearPendingWorker<Session>(appContext, workerParams, singletonCImpl.sessionRepositoryImplProvider.get());
            }
          };

          case 7: // com.dradarel.workers.SessionGetSyncWorker.Factory 
          // Produces a GetSyncWorker over the session repository on each create().
          return (T) new SessionGetSyncWorker.Factory() {
            @Override
            public GetSyncWorker<Session> create(Context appContext, WorkerParameters workerParams) {
              return new GetSyncWorker<Session>(appContext, workerParams, singletonCImpl.sessionRepositoryImplProvider.get());
            }
          };

          case 8: // com.dradarel.workers.MeasurementSyncWorker.Factory 
          // Measurement counterpart of case 0; the repository comes from id 9.
          return (T) new MeasurementSyncWorker.Factory() {
            @Override
            public SyncWorker<Measurement> create(Context appContext, WorkerParameters workerParams) {
              return new SyncWorker<Measurement>(appContext, workerParams, singletonCImpl.measurementRepositoryImplProvider.get());
            }
          };

          case 9: // com.dradarel.home.domain.repository.MeasurementRepositoryImpl 
          // Shares lastSyncDao() and the sign-in repository with the session, sport,
          // sport-activity and player repositories.
          return (T) new MeasurementRepositoryImpl(singletonCImpl.measurementDataSource(), singletonCImpl.lastSyncDao(), singletonCImpl.measurementDao(), singletonCImpl.signInRepositoryImplProvider.get());

          case 10: // com.dradarel.home.data.api.MeasurementServiceImpl 
          return (T) NetworkModule_ProvidesMeasurementServiceFactory.providesMeasurementService(singletonCImpl.retrofit());

          case 11: // com.dradarel.workers.MeasurementClearPendingWorker.Factory 
          // Measurement counterpart of case 6.
          return (T) new MeasurementClearPendingWorker.Factory() {
            @Override
            public ClearPendingWorker<Measurement> create(Context appContext,
                WorkerParameters workerParams) {
              return new ClearPendingWorker<Measurement>(appContext, workerParams, singletonCImpl.measurementRepositoryImplProvider.get());
            }
          };

          case 12: // com.dradarel.workers.MeasurementGetSyncWorker.Factory 
          // Measurement counterpart of case 7.
          return (T) new MeasurementGetSyncWorker.Factory() {
            @Override
            public GetSyncWorker<Measurement> create(Context appContext,
                WorkerParameters workerParams) {
              return new GetSyncWorker<Measurement>(appContext, workerParams, singletonCImpl.measurementRepositoryImplProvider.get());
            }
          };

          case 13: // com.dradarel.workers.SportSyncWorker.Factory 
          // Sport counterpart of case 0; the repository comes from id 14.
          return (T) new SportSyncWorker.Factory() {
            @Override
            public SyncWorker<Sport> create(Context appContext, WorkerParameters workerParams) {
              return new SyncWorker<Sport>(appContext, workerParams, singletonCImpl.sportRepositoryImplProvider.get());
            }
          };

          case 14: // com.dradarel.repository.SportRepositoryImpl 
          // Same four-part shape as the measurement repository, with sport-specific source and
          // DAO.
          return (T) new SportRepositoryImpl(singletonCImpl.sportDataSource(), singletonCImpl.lastSyncDao(), singletonCImpl.sportDao(), singletonCImpl.signInRepositoryImplProvider.get());

          case 15: // com.dradarel.data.api.SportServiceImpl 
          return (T) NetworkModule_ProvidesSportServiceFactory.providesSportService(singletonCImpl.retrofit());

          case 16: // com.dradarel.workers.SportClearPendingWorker.Factory 
          // Sport counterpart of case 6.
          return (T) new SportClearPendingWorker.Factory() {
            @Override
            public ClearPendingWorker<Sport> create(Context appContext, WorkerParameters workerParams) {
              return new ClearPendingWorker<Sport>(appContext, workerParams, singletonCImpl.sportRepositoryImplProvider.get());
            }
          };

          case 17: // com.dradarel.workers.SportsGetSyncWorker.Factory 
          // Sport counterpart of case 7, registered under the SportsGetSyncWorker name.
          return (T) new SportsGetSyncWorker.Factory() {
            @Override
            public GetSyncWorker<Sport> create(Context appContext, WorkerParameters workerParams) {
              return new GetSyncWorker<Sport>(appContext, workerParams, singletonCImpl.sportRepositoryImplProvider.get());
            }
          };

          case 18: // com.dradarel.workers.SportActivitySyncWorker.Factory 
          // Sport-activity counterpart of case 0; the repository comes from id 19.
          return (T) new SportActivitySyncWorker.Factory() {
            @Override
            public SyncWorker<SportActivity> create(Context appContext,
                WorkerParameters workerParams) {
              return new SyncWorker<SportActivity>(appContext, workerParams, singletonCImpl.sportActivityRepositoryImplProvider.get());
            }
          };

          case 19: // com.dradarel.repository.SportActivityRepositoryImpl 
          // Same four-part shape as the sport repository.
          return (T) new SportActivityRepositoryImpl(singletonCImpl.sportActivityDataSource(), singletonCImpl.lastSyncDao(), singletonCImpl.sportActivityDao(), singletonCImpl.signInRepositoryImplProvider.get());

          case 20: // com.dradarel.data.api.SportActivityServiceImpl 
          return (T) NetworkModule_ProvidesSportActivityServiceFactory.providesSportActivityService(singletonCImpl.retrofit());

          case 21: // com.dradarel.workers.SportActivityClearPendingWorker.Factory 
          // Sport-activity counterpart of case 6.
          return (T) new SportActivityClearPendingWorker.Factory() {
            @Override
            public ClearPendingWorker<SportActivity> create(Context appContext,
                WorkerParameters workerParams) {
              return new ClearPendingWorker<SportActivity>(appContext, workerParams, singletonCImpl.sportActivityRepositoryImplProvider.get());
            }
          };

          case 22: // com.dradarel.workers.SportActivityGetSyncWorker.Factory 
          // Sport-activity counterpart of case 7.
          return (T) new SportActivityGetSyncWorker.Factory() {
            @Override
            public GetSyncWorker<SportActivity> create(Context appContext,
                WorkerParameters workerParams) {
              return new GetSyncWorker<SportActivity>(appContext, workerParams, singletonCImpl.sportActivityRepositoryImplProvider.get());
            }
          };

          case 23: // com.dradarel.workers.PlayerSyncWorker.Factory 
          // Player counterpart of case 0; the repository comes from id 24.
          return (T) new PlayerSyncWorker.Factory() {
            @Override
            public SyncWorker<Player> create(Context appContext, WorkerParameters workerParams) {
              return new SyncWorker<Player>(appContext, workerParams, singletonCImpl.playerRepositoryImplProvider.get());
            }
          };

          case 24: // com.dradarel.repository.PlayerRepositoryImpl 
          // The only repository whose DAO comes from roomModule2, through playerDao().
          return (T) new PlayerRepositoryImpl(singletonCImpl.playerDataSource(), singletonCImpl.lastSyncDao(), singletonCImpl.playerDao(), singletonCImpl.signInRepositoryImplProvider.get());

          case 25: // com.dradarel.data.api.PlayerServiceImpl 
          return (T) NetworkModule_ProvidesPlayerServiceFactory.providesPlayerService(singletonCImpl.retrofit());

          case 26: // com.dradarel.workers.PlayerClearPendingWorker.Factory 
          // Player counterpart of case 6.
          return (T) new PlayerClearPendingWorker.Factory() {
            @Override
            public ClearPendingWorker<Player> create(Context appContext,
                WorkerParameters workerParams) {
              return new ClearPendingWorker<Player>(appContext, workerParams, singletonCImpl.playerRepositoryImplProvider.get());
            }
          };

          case 27: // com.dradarel.workers.PlayerGetSyncWorker.Factory 
          // Player counterpart of case 7.
          return (T) new PlayerGetSyncWorker.Factory() {
            @Override
            public GetSyncWorker<Player> create(Context appContext, WorkerParameters workerParams) {
              return new GetSyncWorker<Player>(appContext, workerParams, singletonCImpl.playerRepositoryImplProvider.get());
            }
          };

          case 28: // com.dradarel.workers.Syncer 
          // Receives the application Context and the cached sign-in repository; the result is
          // cached by providesSyncerProvider.
          return (T) AppModule_Companion_ProvidesSyncerFactory.providesSyncer(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.signInRepositoryImplProvider.get());

          case 29: // com.dradarel.repository.BroadcastRepositoryImpl 
          // Built from the measurement DAO together with the broadcast data source.
          return (T) new BroadcastRepositoryImpl(singletonCImpl.measurementDao(), singletonCImpl.broadcastDataSource());

          case 30: // com.dradarel.data.api.BroadcastService 
          return (T) NetworkModule_ProvidesBroadcastServiceFactory.providesBroadcastService(singletonCImpl.retrofit());

          case 31: // com.dradarel.repository.SpeedCaptureRepositoryImpl 
          // Combines the DAO from speedCaptureDao() with the session DAO.
          return (T) new SpeedCaptureRepositoryImpl(singletonCImpl.speedCaptureDao(), singletonCImpl.sessionDao());

          case 32: // com.dradarel.repository.UserDeviceAndSettingsRepositoryImpl 
          // Five inputs: two DAOs, its data source, the cached FileProviderImpl and the cached
          // sign-in repository.
          return (T) new UserDeviceAndSettingsRepositoryImpl(singletonCImpl.settingsDao(), singletonCImpl.deviceDao(), singletonCImpl.userDeviceAndSettingsDataSource(), singletonCImpl.fileProviderImplProvider.get(), singletonCImpl.signInRepositoryImplProvider.get());

          case 33: // com.dradarel.data.api.UserDeviceAndSettingsService 
          return (T) NetworkModule_ProvidesUserDeviceAndSettingsServiceFactory.providesUserDeviceAndSettingsService(singletonCImpl.retrofit());

          case 34: // com.dradarel.navigation.ComposeNavigator 
          // firebaseAnalytics() is called once here, since the navigator provider caches its
          // result.
          return (T) NavigationModule_Companion_ProvidesComposeNavigatorFactory.providesComposeNavigator(singletonCImpl.firebaseAnalytics());

          case 35: // com.dradarel.repository.PartnerRepositoryImpl 
          // Depends on the partner data source and the cached sign-in repository.
          return (T) new PartnerRepositoryImpl(singletonCImpl.partnerDataSource(), singletonCImpl.signInRepositoryImplProvider.get());

          case 36: // com.dradarel.data.api.PartnersService 
          return (T) NetworkModule_ProvidesPartnerServiceFactory.providesPartnerService(singletonCImpl.retrofit());

          case 37: // com.dradarel.billing.domain.BillingRepositoryImpl 
          // The only repository built with the application Context, alongside its billing data
          // source.
          return (T) new BillingRepositoryImpl(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.billingDataSource());

          case 38: // com.dradarel.billing.api.BillingService 
          return (T) NetworkModule_ProvidesBillingServiceFactory.providesBillingService(singletonCImpl.retrofit());

          case 39: // com.dradarel.identity.domain.repository.ForgotPasswordRepositoryImpl 
          // Built from its data source alone, with no DAO.
          return (T) new ForgotPasswordRepositoryImpl(singletonCImpl.forgotPasswordDataSource());

          case 40: // com.dradarel.identity.data.api.ForgotPasswordService 
          return (T) NetworkModule_ProvidesForgotPasswordServiceFactory.providesForgotPasswordService(singletonCImpl.retrofit());

          case 41: // com.dradarel.repository.EmployeeSettingsImplRepository 
          // Built from its DAO alone, with no network service.
          return (T) new EmployeeSettingsImplRepository(singletonCImpl.employeeSettingsDao());

          case 42: // com.dradarel.userprofile.domain.repositories.UserProfileRepositoryImpl 
          // Combines the profile data source, the profile DAO and the cached sign-in repository.
          return (T) new UserProfileRepositoryImpl(singletonCImpl.userProfileDataSource(), singletonCImpl.userProfileDao(), singletonCImpl.signInRepositoryImplProvider.get());

          case 43: // com.dradarel.userprofile.data.api.UserProfileService 
          return (T) NetworkModule_ProvidesUserProfileServiceFactory.providesUserProfileService(singletonCImpl.retrofit());

          case 44: // com.dradarel.identity.domain.repository.ChangeEmailRepositoryImpl 
          // Built from its data source alone.
          return (T) new ChangeEmailRepositoryImpl(singletonCImpl.changeEmailDataSource());

          case 45: // com.dradarel.identity.data.api.ChangeEmailService 
          return (T) NetworkModule_ProvidesChangeEmailServiceFactory.providesChangeEmailService(singletonCImpl.retrofit());

          case 46: // com.dradarel.repository.FeatureRepositoryImpl 
          // Built from the features data source and the cached sign-in repository.
          return (T) new FeatureRepositoryImpl(singletonCImpl.featuresDataSource(), singletonCImpl.signInRepositoryImplProvider.get());

          case 47: // com.dradarel.data.api.FeaturesService 
          return (T) NetworkModule_ProvidesFeaturesServiceFactory.providesFeaturesService(singletonCImpl.retrofit());

          case 48: // com.dradarel.identity.domain.repository.SignUpRepositoryImpl 
          // Built from its data source alone; SignUpViewModel is its only user.
          return (T) new SignUpRepositoryImpl(singletonCImpl.signUpDataSource());

          case 49: // com.dradarel.identity.data.api.SignUpService 
          return (T) NetworkModule_ProvidesSignUpServiceFactory.providesSignUpService(singletonCImpl.retrofit());

          // initialize and initialize2 only create ids 0 to 49, so this branch fires only when
          // those lists and these cases diverge.
          default: throw new AssertionError(id);
        }
      }
    }
  }
}
