/*
 * Shows an account screen. Once the view exists, it wires three buttons to navigation calls, asks
 * the presenter to load the profile and fills a release-date label. The presenter later calls
 * showProfile with a ContractorProfileEntity, which puts the picture, full name and legal form
 * into the views. Instances are made through newInstance, which attaches an empty arguments
 * bundle.
 */
package com.alsavo.auction.view.menu.account

import android.os.Bundle
import android.view.View

import com.arellomobile.mvp.presenter.InjectPresenter
import com.bumptech.glide.Glide
import com.alsavo.auction.R
import com.alsavo.auction.base.BaseFragment
import com.alsavo.auction.data.model.entity.ContractorProfileEntity
import com.alsavo.auction.utils.helper._setLegalForm
import com.alsavo.auction.utils.helper.ThemeHelper

import kotlinx.android.synthetic.main.fragment_my_account.*

class MyAccountFragment : BaseFragment(), MyAccountFragmentView {

    // The presenter binder assigns this field by name, so it must stay a public lateinit var
    // called presenter.
    @InjectPresenter
    lateinit var presenter: MyAccountFragmentPresenter

    override val layoutId = R.layout.fragment_my_account

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        bntEditProfile.setOnClickListener { gotoProfile() }
        btnMySkills.setOnClickListener { gotoMySkills() }
        btnShare.setOnClickListener { gotoShare() }

        // The listeners are wired first, so the buttons work while the profile is still loading.
        presenter.load()
        tvReleaseDate.text = getString(R.string.release_date, "14:26 20.06.2019")
    }

    override fun showProfile(profileEntity: ContractorProfileEntity) {
        // Glide and the view updates need a Context; if the fragment is detached, context is null
        // and the whole update is skipped.
        context?.let {
            Glide
                .with(it)
                .applyDefaultRequestOptions(ThemeHelper.getGlideDefaultRequestOptions())
                .load(profileEntity.picture)
                .into(civUser)

            tvName.text = profileEntity.fullName
            tvLegalForm._setLegalForm(profileEntity)
        }
    }

    companion object {

        const val TAG = "MyAccountFragment"

        fun newInstance(): MyAccountFragment {
            val fragment = MyAccountFragment()
            val args = Bundle()
            fragment.arguments = args
            return fragment
        }
    }
}
