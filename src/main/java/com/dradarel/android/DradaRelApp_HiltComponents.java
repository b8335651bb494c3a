/*
 * Declares the Dagger component tree that Hilt uses for this app as nested types. SingletonC is
 * the root: it is built from the app-wide modules and can inject DradaRelApp. Each small module
 * whose subcomponents attribute names a component makes that component a child of whichever
 * component installs the module. That gives this tree: SingletonC holds ActivityRetainedC and
 * ServiceC, ActivityRetainedC holds ActivityC and ViewModelC, ActivityC holds FragmentC and ViewC,
 * and FragmentC holds ViewWithFragmentC. A child can only be built from its parent's builder, so
 * the parent must exist first. The entry-point interfaces on each component let Hilt's component
 * managers fetch the child builders.
 */
package com.dradarel.android;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.dradarel.android.di.AppModule;
import com.dradarel.android.ui.MainActivity_GeneratedInjector;
import com.dradarel.android.ui.nav.SyncerEntryPoint;
import com.dradarel.billing.di.RepositoryModule;
import com.dradarel.billing.domain.BillingViewModel_HiltModules;
import com.dradarel.di.FirebaseModule;
import com.dradarel.di.NavigationModule;
import com.dradarel.di.NetworkModule;
import com.dradarel.di.RoomModule;
import com.dradarel.di.WorkerModule;
import com.dradarel.home.ui.EditMeasurementBottomSheet_GeneratedInjector;
import com.dradarel.home.ui.EmployeeSettingBottomSheetFragment_GeneratedInjector;
import com.dradarel.home.ui.ExamplePitchingSummarySheetFragment_GeneratedInjector;
import com.dradarel.home.ui.FilterSortBottomSheetFragment_GeneratedInjector;
import com.dradarel.home.ui.PitchChartingBottomSheetFragment_GeneratedInjector;
import com.dradarel.home.ui.SessionOptionsBottomSheet_GeneratedInjector;
import com.dradarel.home.ui.SettingsBottomSheetFragment_GeneratedInjector;
import com.dradarel.home.ui.VideoQualityBottomSheetFragment_GeneratedInjector;
import com.dradarel.home.ui.viewModels.EmployeeSettingsViewModel_HiltModules;
import com.dradarel.home.ui.viewModels.HistoryViewModel_HiltModules;
import com.dradarel.home.ui.viewModels.HomeViewModel_HiltModules;
import com.dradarel.home.ui.viewModels.MeasurementViewModel_HiltModules;
import com.dradarel.home.ui.viewModels.SessionViewModel_HiltModules;
import com.dradarel.home.ui.viewModels.SettingsViewModel_HiltModules;
import com.dradarel.home.ui.viewModels.VideoPlayerViewModel_HiltModules;
import com.dradarel.home.ui.viewModels.VideoRecorderViewModel_HiltModules;
import com.dradarel.identity.ui.viewModels.ChangePasswordViewModel_HiltModules;
import com.dradarel.identity.ui.viewModels.LandingPageViewModel_HiltModules;
import com.dradarel.identity.ui.viewModels.SignInViewModel_HiltModules;
import com.dradarel.identity.ui.viewModels.SignOutViewModel_HiltModules;
import com.dradarel.identity.ui.viewModels.SignUpViewModel_HiltModules;
import com.dradarel.identity.ui.viewModels.UserProfileViewModel_HiltModules;
import com.dradarel.userprofile.di.SdkModule;
import com.dradarel.userprofile.ui.viewModels.PlayerViewModel_HiltModules;
import com.dorreria.BaseViewModel_HiltModules;
import com.dorreria.DradaRelSdkViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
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
import dagger.hilt.android.internal.managers.HiltWrapper_SavedStateHandleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import jakarta.inject.Singleton;

public final class DradaRelApp_HiltComponents {
  /**
   * The constructor is private and empty, so the class cannot be instantiated from outside. It
   * only groups the nested components and modules.
   */
  private DradaRelApp_HiltComponents() {
  }

  /**
   * Listing ServiceC as a subcomponent makes it a child of whichever component installs this
   * module, which is SingletonC. The binding below lets code asking for Hilt's
   * ServiceComponentBuilder receive ServiceC's builder.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in SingletonC, which makes ActivityRetainedC a child of the root. SingletonC's
   * ActivityRetainedComponentBuilderEntryPoint exposes the builder bound here.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ActivityC is built inside a retained component and
   * sees its bindings.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Also installed in ActivityRetainedC, so ViewModelC is a sibling of ActivityC, not its child.
   * It cannot see bindings that only ActivityC or its children provide.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in ActivityC, which makes ViewC a child of the activity component.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed in ActivityC, so FragmentC is a child of the activity component and can use its
   * bindings.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in FragmentC, which makes ViewWithFragmentC the deepest component. It can reach
   * fragment, activity, retained and singleton bindings.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * A component whose lifetime is the life of the entire application
   */
  @Singleton
  @javax.inject.Singleton
  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          FirebaseModule.class,
          HiltWrapper_FragmentGetContextFix_FragmentGetContextFixModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          NavigationModule.class,
          NetworkModule.class,
          com.dradarel.home.di.NetworkModule.class,
          com.dradarel.identity.di.NetworkModule.class,
          com.dradarel.userprofile.di.NetworkModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          RepositoryModule.class,
          com.dradarel.home.di.RepositoryModule.class,
          com.dradarel.identity.di.RepositoryModule.class,
          com.dradarel.userprofile.di.RepositoryModule.class,
          RoomModule.class,
          com.dradarel.identity.di.RoomModule.class,
          com.dradarel.userprofile.di.RoomModule.class,
          SdkModule.class,
          WorkerModule.class
      }
  )
  public abstract static class SingletonC implements DradaRelApp_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      FragmentGetContextFix.FragmentGetContextFixEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * Lists no modules and no injector interfaces, so it adds nothing beyond what SingletonC
   * provides. No specific service is injected through it.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent,
      GeneratedComponent {
    /**
     * Declares no methods of its own: its setters and build method come from
     * ServiceComponentBuilder, and Dagger supplies the implementation.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * Lists one KeyModule for each of 19 view models, and ViewModelC lists the BindsModule for the
   * same 19. Keep the two lists in step when adding or removing a view model. Two
   * UserProfileViewModel_HiltModules from different packages both appear. The second is written
   * out in full because the import already uses its simple name. The lifecycle and
   * SavedStateHandle wrapper modules and the two builder modules make up the rest of the list.
   */
  @Subcomponent(
      modules = {
          BaseViewModel_HiltModules.KeyModule.class,
          BillingViewModel_HiltModules.KeyModule.class,
          ChangePasswordViewModel_HiltModules.KeyModule.class,
          EmployeeSettingsViewModel_HiltModules.KeyModule.class,
          LandingPageViewModel_HiltModules.KeyModule.class,
          DradaRelSdkViewModel_HiltModules.KeyModule.class,
          SignInViewModel_HiltModules.KeyModule.class,
          SignOutViewModel_HiltModules.KeyModule.class,
          SignUpViewModel_HiltModules.KeyModule.class,
          UserProfileViewModel_HiltModules.KeyModule.class,
          com.dradarel.userprofile.ui.viewModels.UserProfileViewModel_HiltModules.KeyModule.class,
          VideoPlayerViewModel_HiltModules.KeyModule.class,
          VideoRecorderViewModel_HiltModules.KeyModule.class,
          HomeViewModel_HiltModules.KeyModule.class,
          MeasurementViewModel_HiltModules.KeyModule.class,
          HistoryViewModel_HiltModules.KeyModule.class,
          SessionViewModel_HiltModules.KeyModule.class,
          SettingsViewModel_HiltModules.KeyModule.class,
          PlayerViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          HiltWrapper_SavedStateHandleModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // Hilt reaches this builder through ActivityRetainedComponentBuilderEntryPoint on SingletonC.
    // ActivityRetainedCBuilderModule binds it to ActivityRetainedComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Injects MainActivity through MainActivity_GeneratedInjector and exposes SyncerEntryPoint, so
   * code holding the activity's component can reach whatever that interface declares. The
   * view-model entry points let Hilt build the activity's default ViewModel factory from this
   * component. The two builder entry points hand out the FragmentC and ViewC builders.
   */
  @Subcomponent(
      modules = {
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class,
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      SyncerEntryPoint,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // Its build method yields an ActivityC. Hilt's activity component manager reaches it through
    // ActivityComponentBuilderEntryPoint on ActivityRetainedC.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * HiltWrapper_HiltViewModelFactory_ViewModelModule and each BindsModule contribute the view
   * model bindings. ViewModelFactoriesEntryPoint lets HiltViewModelFactory read them from this
   * component. As a child of ActivityRetainedC, it sees singleton and retained bindings but none
   * from ActivityC or FragmentC.
   */
  @Subcomponent(
      modules = {
          BaseViewModel_HiltModules.BindsModule.class,
          BillingViewModel_HiltModules.BindsModule.class,
          ChangePasswordViewModel_HiltModules.BindsModule.class,
          EmployeeSettingsViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HistoryViewModel_HiltModules.BindsModule.class,
          HomeViewModel_HiltModules.BindsModule.class,
          LandingPageViewModel_HiltModules.BindsModule.class,
          MeasurementViewModel_HiltModules.BindsModule.class,
          PlayerViewModel_HiltModules.BindsModule.class,
          DradaRelSdkViewModel_HiltModules.BindsModule.class,
          SessionViewModel_HiltModules.BindsModule.class,
          SettingsViewModel_HiltModules.BindsModule.class,
          SignInViewModel_HiltModules.BindsModule.class,
          SignOutViewModel_HiltModules.BindsModule.class,
          SignUpViewModel_HiltModules.BindsModule.class,
          UserProfileViewModel_HiltModules.BindsModule.class,
          com.dradarel.userprofile.ui.viewModels.UserProfileViewModel_HiltModules.BindsModule.class,
          VideoPlayerViewModel_HiltModules.BindsModule.class,
          VideoRecorderViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    // The binding in ViewModelCBuilderModule lets Hilt request this builder as a
    // ViewModelComponentBuilder.
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * Declares no modules and no injector interfaces, so it adds nothing beyond what ActivityC and
   * its ancestors provide.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent,
      GeneratedComponent {
    /**
     * Dagger implements this builder; the binding in ViewCBuilderModule exposes it to Hilt as a
     * ViewComponentBuilder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * Injects the eight bottom-sheet fragments named by its GeneratedInjector interfaces. Any other
   * fragment that needs injection through this component would need its interface listed here as
   * well. FragmentEntryPoint supplies each fragment's default view-model factory. The
   * ViewWithFragment builder entry point gives views attached to a fragment a child component.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements EditMeasurementBottomSheet_GeneratedInjector,
      EmployeeSettingBottomSheetFragment_GeneratedInjector,
      ExamplePitchingSummarySheetFragment_GeneratedInjector,
      FilterSortBottomSheetFragment_GeneratedInjector,
      PitchChartingBottomSheetFragment_GeneratedInjector,
      SessionOptionsBottomSheet_GeneratedInjector,
      SettingsBottomSheetFragment_GeneratedInjector,
      VideoQualityBottomSheetFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * Hilt reaches this builder through FragmentComponentBuilderEntryPoint on ActivityC.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Lists no modules and no injector interfaces; its bindings come from FragmentC and the
   * components above it.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Hilt reaches this builder through ViewWithFragmentComponentBuilderEntryPoint on FragmentC.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }
}
