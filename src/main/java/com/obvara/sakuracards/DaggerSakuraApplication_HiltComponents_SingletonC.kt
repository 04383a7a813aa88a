/*
 * Wires the app's dependencies through a chain of components: one application-wide singleton,
 * activity-retained components, per-activity components and per-ViewModel components, each holding
 * a reference back to the singleton. The shared services are created lazily, once each, by
 * DoubleCheck-wrapped providers that switch on an integer id: preferences, the Room database, its
 * DAO, the repository and billing. An activity component exposes the set of ViewModel class names
 * and a builder for ViewModel components. A ViewModel component, built from a SavedStateHandle,
 * maps those same names to providers that construct a fresh ViewModel on every call, with the
 * services taken from the singleton.
 */
package com.obvara.sakuracards

import android.app.Activity

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.room.Room

import com.obvara.sakuracards.database.SakuraDatabase
import com.obvara.sakuracards.database.SakuraDatabaseDao
import com.obvara.sakuracards.preferences.PreferencesManager
import com.obvara.sakuracards.repository.BillingRepository
import com.obvara.sakuracards.repository.SakuraRepository
import com.obvara.sakuracards.ui.cards.CardsViewModel
import com.obvara.sakuracards.ui.daily.DailyViewModel
import com.obvara.sakuracards.ui.detail.DetailViewModel
import com.obvara.sakuracards.ui.favorite.FavoriteViewModel
import com.obvara.sakuracards.ui.onboarding.OnBoardingActivity
import com.obvara.sakuracards.ui.onboarding.OnBoardingViewModel
import com.obvara.sakuracards.ui.preferences.PreferencesViewModel
import com.obvara.sakuracards.ui.reads.ReadingsViewModel
import com.obvara.sakuracards.ui.today.TodayViewModel

import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.internal.Contexts
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DoubleCheck
import dagger.internal.MapBuilder
import dagger.internal.Preconditions

import java.util.ArrayList
import java.util.Collections
import java.util.HashSet
import java.util.Objects

import javax.inject.Provider

/**
 * The module's context feeds every singleton that needs a Context. Construction runs initialize at
 * once, so all providers are assigned before any other member can be used.
 */
class DaggerSakuraApplication_HiltComponents_SingletonC(
    val applicationContextModule: ApplicationContextModule
     
) : SakuraApplication_HiltComponents.SingletonC() {
  /**
   * Refers to this same instance and is handed to every builder and provider so they can reach the
   * singleton providers.
   */
  val singletonC: DaggerSakuraApplication_HiltComponents_SingletonC
  
  /**
   * Each lateinit provider is assigned exactly once, in initialize; reading one before that throws
   * UninitializedPropertyAccessException.
   */
  lateinit var preferenceClassProvider: Provider<PreferencesManager>
  
  lateinit var provideSakuraMainDatabaseProvider: Provider<SakuraDatabase>
  
  lateinit var provideSakuraMainDatabaseDaoProvider: Provider<SakuraDatabaseDao>
  
  lateinit var provideSakuraMainRepositoryProvider: Provider<SakuraRepository>
  
  lateinit var provideBillingRepositoryProvider: Provider<BillingRepository>
  
  init {
    // Assigned before initialize runs, because the SwitchingProvider instances created there
    // capture singletonC.
    this.singletonC = this
    initialize(applicationContextModule)
  }
  
  /**
   * Returns a new builder on every call, and each retained component it builds gets its own
   * lifecycle object.
   */
  override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
      DaggerSakuraApplication_HiltComponents_SingletonC.ActivityRetainedCBuilder(singletonC)

  override
      fun injectSakuraApplication(sakuraApplication: SakuraApplication) {
  }

  /**
   * DoubleCheck makes each service a lazy singleton: the wrapped SwitchingProvider runs on the
   * first get() only, and later calls return the cached object. The assignment order (ids 0, 3, 2,
   * 1, 4) does not matter, since nothing calls get() here, but every id must match a branch in
   * SwitchingProvider.get.
   */
  private fun initialize(applicationContextModule: ApplicationContextModule) {
    preferenceClassProvider = DoubleCheck.provider(SwitchingProvider<PreferencesManager>(singletonC,
        0))
    provideSakuraMainDatabaseProvider = DoubleCheck.provider(SwitchingProvider<SakuraDatabase>(singletonC,
        3))
    provideSakuraMainDatabaseDaoProvider = DoubleCheck.provider(SwitchingProvider<SakuraDatabaseDao>(singletonC,
        2))
    // On the first repository request, id 1 asks the DAO provider (id 2), which asks the database
    // provider (id 3) to build the Room database. A second request returns the cached repository
    // and touches neither of the others.
    provideSakuraMainRepositoryProvider = DoubleCheck.provider(SwitchingProvider<SakuraRepository>(singletonC,
        1))
    provideBillingRepositoryProvider = DoubleCheck.provider(SwitchingProvider<BillingRepository>(singletonC,
        4))
  }

  /**
   * Callers set the handle, and optionally the lifecycle, and then call build.
   */
  class ViewModelCBuilder(
      val singletonC: DaggerSakuraApplication_HiltComponents_SingletonC,
      val activityRetainedCImpl: ActivityRetainedCImpl
  ) : ViewModelComponentBuilder {
    var savedStateHandle: SavedStateHandle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelCBuilder {
      // checkNotNull throws NullPointerException on null, so the field stays null only if this
      // setter is never called.
      this.savedStateHandle = Preconditions.checkNotNull(handle)
      return this
    }

    var viewModelLifecycle: ViewModelLifecycle? = null

    override fun viewModelLifecycle(lifecycle: ViewModelLifecycle): ViewModelCBuilder {
      this.viewModelLifecycle = Preconditions.checkNotNull(lifecycle)
      return this
    }

    override fun build(): SakuraApplication_HiltComponents.ViewModelC {
      // Throws IllegalStateException when savedStateHandle was never set, so the !! below never
      // sees null.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle::class.java)
      return DaggerSakuraApplication_HiltComponents_SingletonC.ViewModelCImpl(singletonC, activityRetainedCImpl, savedStateHandle!!)
    }
  }

  class ActivityCBuilder(
      val singletonC: DaggerSakuraApplication_HiltComponents_SingletonC,
      val activityRetainedCImpl: ActivityRetainedCImpl
  ) : ActivityComponentBuilder {
    var activity: Activity? = null

    override fun activity(activity: Activity): ActivityCBuilder {
      this.activity = Preconditions.checkNotNull(activity)
      return this
    }

    override fun build(): SakuraApplication_HiltComponents.ActivityC {
      // Throws IllegalStateException when activity was never set, which keeps the !! below from
      // seeing null.
      Preconditions.checkBuilderRequirement(activity, Activity::class.java)
      return DaggerSakuraApplication_HiltComponents_SingletonC.ActivityCImpl(singletonC, activityRetainedCImpl, activity!!)
    }
  }

  class ActivityRetainedCBuilder(
      val singletonC: DaggerSakuraApplication_HiltComponents_SingletonC
  ) : ActivityRetainedComponentBuilder {
    /**
     * Every build creates a separate retained component with its own memoized lifecycle provider.
     */
    override fun build(): SakuraApplication_HiltComponents.ActivityRetainedC =
        DaggerSakuraApplication_HiltComponents_SingletonC.ActivityRetainedCImpl(singletonC)
  }

  /**
   * Its injection methods have empty bodies; its ViewModel support is the key set and the builders
   * it creates against the shared retained component.
   */
  class ActivityCImpl(
      val singletonC: DaggerSakuraApplication_HiltComponents_SingletonC,
      val activityRetainedCImpl: ActivityRetainedCImpl,
      activity: Activity
       
  ) : SakuraApplication_HiltComponents.ActivityC() {
    override fun injectMainActivity(mainActivity: MainActivity) {
    }

    override fun injectOnBoardingActivity(onBoardingActivity: OnBoardingActivity) {
    }

    /**
     * The factory receives the allowed ViewModel keys and a builder for ViewModel components.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(),
        DaggerSakuraApplication_HiltComponents_SingletonC.ViewModelCBuilder(singletonC, activityRetainedCImpl))

    /**
     * Lists the nine ViewModel class names this activity may create. Each string must exactly
     * equal a key put into ViewModelCImpl.getHiltViewModelMap, package included. With nine
     * entries, the last branch is always taken and yields an unmodifiable HashSet.
     */
    override fun getViewModelKeys(): Set<String> {
      val list = ArrayList<String>(9)
      list.add("com.obvara.sakuracards.ui.cards.CardsViewModel")
      list.add("com.obvara.sakuracards.ui.daily.DailyViewModel")
      list.add("com.obvara.sakuracards.ui.detail.DetailViewModel")
      list.add("com.obvara.sakuracards.ui.favorite.FavoriteViewModel")
      list.add("com.obvara.sakuracards.MainViewModel")
      list.add("com.obvara.sakuracards.ui.onboarding.OnBoardingViewModel")
      list.add("com.obvara.sakuracards.ui.preferences.PreferencesViewModel")
      list.add("com.obvara.sakuracards.ui.reads.ReadingsViewModel")
      list.add("com.obvara.sakuracards.ui.today.TodayViewModel")
      return if (list.isEmpty()) Collections.emptySet()
          else if (list.size == 1) Collections.singleton(list[0])
          else Collections.unmodifiableSet(HashSet(list))
    }

    override fun getViewModelComponentBuilder(): ViewModelComponentBuilder =
        DaggerSakuraApplication_HiltComponents_SingletonC.ViewModelCBuilder(singletonC, activityRetainedCImpl)
  }

  /**
   * lifecycleProvider memoizes one RetainedLifecycleImpl, so repeated getActivityRetainedLifecycle
   * calls on the same component return the same object.
   */
  class ActivityRetainedCImpl(
      val singletonC: DaggerSakuraApplication_HiltComponents_SingletonC
  ) : SakuraApplication_HiltComponents.ActivityRetainedC() {
    val activityRetainedCImpl: ActivityRetainedCImpl = this

    var lifecycleProvider: Provider<*>

    init {
      this.lifecycleProvider = DoubleCheck.provider(SwitchingProvider<Any>(singletonC,
          activityRetainedCImpl, 0))
    }

    /**
     * The cast holds because the provider only ever produces a RetainedLifecycleImpl.
     */
    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle = lifecycleProvider.get() as ActivityRetainedLifecycle

    override
        fun activityComponentBuilder(): ActivityComponentBuilder =
        DaggerSakuraApplication_HiltComponents_SingletonC.ActivityCBuilder(singletonC, activityRetainedCImpl)

    /**
     * Ignores all its constructor arguments, the id included, and returns a new
     * RetainedLifecycleImpl on each get(); the DoubleCheck wrapper above keeps only the first.
     */
    class SwitchingProvider<T : Any>(
        singletonC: DaggerSakuraApplication_HiltComponents_SingletonC,
        activityRetainedCImpl: ActivityRetainedCImpl,
        id: Int
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T = RetainedLifecycleImpl() as T
    }
  }

  /**
   * Its providers are plain SwitchingProviders without DoubleCheck, so each get() constructs a new
   * ViewModel, while the services passed in come from the singleton's memoized providers.
   */
  class ViewModelCImpl(
      val singletonC: DaggerSakuraApplication_HiltComponents_SingletonC,
      val activityRetainedCImpl: ActivityRetainedCImpl,
      savedStateHandle: SavedStateHandle
       
  ) : SakuraApplication_HiltComponents.ViewModelC() {
    /**
     * Declared before the init block so it is already assigned when init passes it to the
     * providers.
     */
    val viewModelCImpl: ViewModelCImpl = this

    var cardsViewModelProvider: Provider<CardsViewModel>

    var dailyViewModelProvider: Provider<DailyViewModel>

    var detailViewModelProvider: Provider<DetailViewModel>

    var favoriteViewModelProvider: Provider<FavoriteViewModel>

    var mainViewModelProvider: Provider<MainViewModel>

    var onBoardingViewModelProvider: Provider<OnBoardingViewModel>

    var preferencesViewModelProvider: Provider<PreferencesViewModel>

    var readingsViewModelProvider: Provider<ReadingsViewModel>

    var todayViewModelProvider: Provider<TodayViewModel>

    init {
      // Ids 0 to 8 follow the order of the ViewModel keys and must agree with the branches of the
      // nested SwitchingProvider.get.
      this.cardsViewModelProvider = SwitchingProvider<CardsViewModel>(singletonC,
          activityRetainedCImpl, viewModelCImpl, 0)
      this.dailyViewModelProvider = SwitchingProvider<DailyViewModel>(singletonC,
          activityRetainedCImpl, viewModelCImpl, 1)
      this.detailViewModelProvider = SwitchingProvider<DetailViewModel>(singletonC,
          activityRetainedCImpl, viewModelCImpl, 2)
      this.favoriteViewModelProvider = SwitchingProvider<FavoriteViewModel>(singletonC,
          activityRetainedCImpl, viewModelCImpl, 3)
      this.mainViewModelProvider = SwitchingProvider<MainViewModel>(singletonC,
          activityRetainedCImpl, viewModelCImpl, 4)
      this.onBoardingViewModelProvider = SwitchingProvider<OnBoardingViewModel>(singletonC,
          activityRetainedCImpl, viewModelCImpl, 5)
      this.preferencesViewModelProvider = SwitchingProvider<PreferencesViewModel>(singletonC,
          activityRetainedCImpl, viewModelCImpl, 6)
      this.readingsViewModelProvider = SwitchingProvider<ReadingsViewModel>(singletonC,
          activityRetainedCImpl, viewModelCImpl, 7)
      this.todayViewModelProvider = SwitchingProvider<TodayViewModel>(singletonC,
          activityRetainedCImpl, viewModelCImpl, 8)
    }

    /**
     * Pairs each class name with its provider; the unchecked casts widen the element type, and the
     * nine entries must stay in step with getViewModelKeys.
     */
    override fun getHiltViewModelMap(): Map<String, Provider<ViewModel>> =
      MapBuilder.newMapBuilder<String, Provider<ViewModel>>(9).put("com.obvara.sakuracards.ui.cards.CardsViewModel",
        cardsViewModelProvider as Provider<ViewModel>).put("com.obvara.sakuracards.ui.daily.DailyViewModel",
        dailyViewModelProvider as Provider<ViewModel>).put("com.obvara.sakuracards.ui.detail.DetailViewModel",
        detailViewModelProvider as Provider<ViewModel>).put("com.obvara.sakuracards.ui.favorite.FavoriteViewModel",
        favoriteViewModelProvider as Provider<ViewModel>).put("com.obvara.sakuracards.MainViewModel",
        mainViewModelProvider as Provider<ViewModel>).put("com.obvara.sakuracards.ui.onboarding.OnBoardingViewModel",
        onBoardingViewModelProvider as Provider<ViewModel>).put("com.obvara.sakuracards.ui.preferences.PreferencesViewModel",
        preferencesViewModelProvider as Provider<ViewModel>).put("com.obvara.sakuracards.ui.reads.ReadingsViewModel",
        readingsViewModelProvider as Provider<ViewModel>).put("com.obvara.sakuracards.ui.today.TodayViewModel",
        todayViewModelProvider as Provider<ViewModel>).build()

    class SwitchingProvider<T : Any>(
        val singletonC: DaggerSakuraApplication_HiltComponents_SingletonC,
        activityRetainedCImpl: ActivityRetainedCImpl,
        viewModelCImpl: ViewModelCImpl,
        val id: Int
    ) : Provider<T> {
      // An id outside 0 to 8 throws AssertionError carrying that id.
      @Suppress("UNCHECKED_CAST")
      override fun get(): T = when (id) {
        // Also receives the Application obtained from the module's context; requireNonNull throws
        // NullPointerException with this message if that lookup yields null.
        0 -> CardsViewModel(singletonC.preferenceClassProvider.get(), Objects.requireNonNull(Contexts.getApplication(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule)), "Cannot return null from a non-@Nullable @Provides method"))  as T
        1 -> DailyViewModel(singletonC.preferenceClassProvider.get())  as T
        2 -> DetailViewModel(singletonC.provideSakuraMainRepositoryProvider.get())  as T
        3 -> FavoriteViewModel(singletonC.provideSakuraMainRepositoryProvider.get(), singletonC.preferenceClassProvider.get())  as T
        4 -> MainViewModel(singletonC.provideBillingRepositoryProvider.get(), singletonC.preferenceClassProvider.get())  as T
        5 -> OnBoardingViewModel(singletonC.preferenceClassProvider.get())  as T
        6 -> PreferencesViewModel(singletonC.preferenceClassProvider.get())  as T
        7 -> ReadingsViewModel(singletonC.provideSakuraMainRepositoryProvider.get(), singletonC.preferenceClassProvider.get())  as T
        8 -> TodayViewModel(singletonC.preferenceClassProvider.get())  as T
        else -> throw AssertionError(id)
      }
    }
  }

  /**
   * Every branch builds a new object, so only the DoubleCheck wrappers in initialize keep these
   * services single.
   */
  class SwitchingProvider<T : Any>(
      val singletonC: DaggerSakuraApplication_HiltComponents_SingletonC,
      val id: Int
  ) : Provider<T> {
    @Suppress("UNCHECKED_CAST")
    override fun get(): T = when (id) {
      0 -> PreferencesManager(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule))  as T
      1 -> SakuraRepository(singletonC.provideSakuraMainDatabaseDaoProvider.get())  as T
      // Throws NullPointerException with this message if the database returns a null DAO. The
      // database comes from the memoized id 3 provider, so every DAO request goes to one instance.
      2 -> Objects.requireNonNull(singletonC.provideSakuraMainDatabaseProvider.get().sakuraMainDatabaseDao(), "Cannot return null from a non-@Nullable @Provides method")  as T
      // No migrations required; the database is rebuilt when the schema changes or is downgraded
      3 -> Room.databaseBuilder(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), SakuraDatabase::class.java, "SakuraDatabase.db").fallbackToDestructiveMigration().build()  as T
      // Shares the PreferencesManager used by the ViewModels, because it reads the memoized id 0
      // provider.
      4 -> BillingRepository(ApplicationContextModule_ProvideContextFactory.provideContext(singletonC.applicationContextModule), singletonC.preferenceClassProvider.get())  as T
      else -> throw AssertionError(id)
    }
  }
}
