/*
 * Declares the Dagger component that builds the app-wide object graph from AppModule,
 * RetrofitModule and DataModule. Because it is scoped @Singleton, each @Singleton provider in
 * those modules yields one instance per component, so everything injected through one component
 * shares the same DataManager, database and API objects. Each inject method takes an instance the
 * caller has already built and fills its @Inject members. The component must therefore exist
 * before any of these activities, fragments or presenters ask to be injected.
 */
package com.alsavo.auction.di.components

import com.alsavo.auction.base.BaseActivity
import com.alsavo.auction.base.BaseFragment
import com.alsavo.auction.di.module.AppModule
import com.alsavo.auction.di.module.DataModule
import com.alsavo.auction.di.module.RetrofitModule
import com.alsavo.auction.view.create.CreateLocationFilterActivityPresenter
import com.alsavo.auction.view.create.CreateSkillActivityPresenter
import com.alsavo.auction.view.filters.category.CategoryFilterActivityPresenter
import com.alsavo.auction.view.filters.location.LocationFilterActivityPresenter
import com.alsavo.auction.view.filters.select.SelectCategoryActivityPresenter
import com.alsavo.auction.view.menu.MenuActivityPresenter
import com.alsavo.auction.view.menu.account.MyAccountFragmentPresenter
import com.alsavo.auction.view.menu.deals.DealActivityPresenter
import com.alsavo.auction.view.menu.deals.DealDetailFragmentPresenter
import com.alsavo.auction.view.menu.deals.ExchangesFragmentPresenter
import com.alsavo.auction.view.menu.desires.DesireActivityPresenter
import com.alsavo.auction.view.menu.desires.OutgoingOffersFragmentPresenter
import com.alsavo.auction.view.menu.proposals.IncomingOffersFragmentPresenter
import com.alsavo.auction.view.menu.proposals.ProposalActivityPresenter
import com.alsavo.auction.view.menu.proposals.ProposalMapFragmentPresenter
import com.alsavo.auction.view.menu.skill.general.ServiceDetailFragmentPresenter
import com.alsavo.auction.view.menu.skill.general.ServicesActivityPresenter
import com.alsavo.auction.view.menu.skill.general.detail.ServiceDetailActivityPresenter
import com.alsavo.auction.view.menu.skill.my.MyServicesActivityPresenter
import com.alsavo.auction.view.menu.skill.my.detail.MyServiceDetailActivityPresenter
import com.alsavo.auction.view.menu.skill.my.exchange.ExchangeActivityPresenter
import com.alsavo.auction.view.splash.SplashActivityPresenter
import dagger.Component
import javax.inject.Singleton

@Singleton
@Component(modules = [AppModule::class, RetrofitModule::class, DataModule::class])
interface AppComponent {
    /**
     * Member injection follows the declared parameter type. Passing a subclass through these two
     * methods fills only the fields declared in BaseActivity or BaseFragment and their supertypes,
     * not fields the subclass adds.
     */
    fun inject(baseActivity: BaseActivity)
    fun inject(baseFragment: BaseFragment)

    /**
     * Each presenter needs its own overload, because fields declared in a presenter class are only
     * filled when that exact type is passed. A new presenter must be added here before its inject
     * call compiles.
     */
    fun inject(baseActivityPresenter: MenuActivityPresenter)
    fun inject(baseActivityPresenter: SplashActivityPresenter)
    fun inject(baseActivityPresenter: CreateSkillActivityPresenter)
    fun inject(baseActivityPresenter: DealActivityPresenter)
    fun inject(baseActivityPresenter: DesireActivityPresenter)
    fun inject(baseActivityPresenter: CreateLocationFilterActivityPresenter)
    fun inject(baseActivityPresenter: CategoryFilterActivityPresenter)
    fun inject(baseActivityPresenter: LocationFilterActivityPresenter)
    fun inject(baseActivityPresenter: SelectCategoryActivityPresenter)
    fun inject(baseActivityPresenter: ProposalActivityPresenter)
    fun inject(baseActivityPresenter: ServicesActivityPresenter)
    fun inject(baseActivityPresenter: MyServicesActivityPresenter)
    fun inject(baseActivityPresenter: ServiceDetailActivityPresenter)
    fun inject(baseActivityPresenter: MyServiceDetailActivityPresenter)
    fun inject(baseActivityPresenter: ExchangeActivityPresenter)

    /**
     * Fragment presenters follow the same rule, with one overload for each concrete class.
     */
    fun inject(baseFragmentPresenter: ExchangesFragmentPresenter)
    fun inject(baseFragmentPresenter: IncomingOffersFragmentPresenter)
    fun inject(baseFragmentPresenter: MyAccountFragmentPresenter)
    fun inject(baseFragmentPresenter: OutgoingOffersFragmentPresenter)
    fun inject(baseFragmentPresenter: DealDetailFragmentPresenter)
    fun inject(baseFragmentPresenter: ServiceDetailFragmentPresenter)
    fun inject(baseFragmentPresenter: ProposalMapFragmentPresenter)
}
