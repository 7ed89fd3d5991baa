/*
 * Shows the details of one Skill that is passed in the intent under ARG_SKILL. When argLoad runs,
 * the parceled skill goes to the presenter, which fetches it again and calls showSkill. showSkill
 * places a ServiceDetailFragment in flContainer. The toolbar menu opens an exchange for the skill,
 * and any activity result triggers a reload. The file also defines _isSuccess on Int.
 */
package com.alsavo.auction.view.menu.skill.general.detail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import com.arellomobile.mvp.presenter.InjectPresenter
import com.alsavo.auction.R
import com.alsavo.auction.base.BaseActivity
import com.alsavo.auction.data.model.entity.Skill
import com.alsavo.auction.utils.Navigator
import com.alsavo.auction.view.menu.skill.general.ServiceDetailFragment

class ServiceDetailActivity : BaseActivity(), ServiceDetailActivityView {

    @InjectPresenter
    lateinit var presenter: ServiceDetailActivityPresenter

    override val layoutId = R.layout.activity_container

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar(findViewById(R.id.toolbar))
        initBottomBar()
        title = getString(R.string.tb_service_description)
    }

    companion object {
        const val ARG_SKILL = "ARG_SKILL"
        /**
         * Builds the intent that opens this screen, storing the skill under ARG_SKILL, the key
         * that skillArg reads back.
         */
        fun getIntent(context: Context, skill: Skill) =
            Intent(context, ServiceDetailActivity::class.java).putExtra(ARG_SKILL, skill)
    }

    /**
     * Read lazily and only once. The !! fails on a null intent, and a missing extra fails when it
     * reaches presenter.load, which takes a non-null Skill.
     */
    private val skillArg by lazy { intent!!.getParcelableExtra<Skill>(ARG_SKILL) }

    override fun showSkill(skill: Skill) {
        // Each call replaces the container's fragment, so every successful reload swaps in a new
        // fragment built from the fetched skill.
        Navigator.replaceFragment(
            this,
            R.id.flContainer,
            ServiceDetailFragment.newInstance(skill)
        )
    }

    override fun argLoad() {
        super.argLoad()
        presenter.load(skillArg)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.toolbar_skill_detail, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.itOfferAnExchange -> {
                // Uses the skill from the intent, not the copy fetched by the presenter.
                gotoExchange(skillArg)
            }
            else -> {
                return super.onOptionsItemSelected(item)
            }
        }
        return true
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reloads for every requestCode and resultCode, including cancelled results.
        argLoad()
    }
}

/**
 * True only for Activity.RESULT_OK.
 */
fun Int._isSuccess() = Activity.RESULT_OK == this
