/*
 * Tells Moxy how to fill the fragment's presenter property: the list holds exactly one field,
 * whose binder creates a new ServiceDetailFragmentPresenter and assigns it to the fragment.
 */
package com.alsavo.auction.view.menu.skill.general

import com.arellomobile.mvp.MvpPresenter
import com.arellomobile.mvp.PresenterBinder
import com.arellomobile.mvp.presenter.PresenterField
import com.arellomobile.mvp.presenter.PresenterType

class `ServiceDetailFragment$$PresentersBinder` : PresenterBinder<ServiceDetailFragment>() {
    override fun getPresenterFields(): MutableList<PresenterField<ServiceDetailFragment>> {
        val presenters: ArrayList<PresenterField<ServiceDetailFragment>> = ArrayList()
        presenters.add(presenterBinder())
        return presenters
    }

    /**
     * Field name "presenter" matches the fragment property; LOCAL type with a null tag.
     */
    inner class presenterBinder : PresenterField<ServiceDetailFragment>(
        "presenter", PresenterType.LOCAL, null, ServiceDetailFragmentPresenter::class.java
    ) {
        override fun bind(target: ServiceDetailFragment, presenter: MvpPresenter<*>) {
            // The cast holds for presenters made by providePresenter below.
            target.presenter = presenter as ServiceDetailFragmentPresenter
        }

        override fun providePresenter(delegated: ServiceDetailFragment): MvpPresenter<*> {
            return ServiceDetailFragmentPresenter()
        }
    }

}
