/*
 * Hosts ServiceDetailFragment for one Skill passed in the launching intent, and offers a toolbar
 * action to hide or publish that skill. getIntent packs the skill, and skillArg lazily reads it
 * back. onCreate adds the fragment only on first creation, and argLoad gives the skill to the
 * presenter. That must happen before any menu action, because the presenter's skill is lateinit
 * and updateMySkill reads its id.
 */
package com.alsavo.auction.view.menu.skill.my.detail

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

class MyServiceDetailActivity : BaseActivity(), MyServiceDetailActivityView {



    companion object {

        /**
         * Builds the only launch intent that carries ARG_SKILL, which skillArg needs.
         */
        fun getIntent(context: Context, skill: Skill): Intent {
            val intent = Intent(context, MyServiceDetailActivity::class.java)
            intent.putExtra(ARG_SKILL, skill)
            return intent
        }

        const val ARG_SKILL = "ARG_SKILL"
    }

    @InjectPresenter
    lateinit var presenter: MyServiceDetailActivityPresenter

    override val layoutId: Int = R.layout.activity_container

    private val skillArg by lazy {
        intent!!.getParcelableExtra<Skill>(ARG_SKILL)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the FragmentManager restores the existing fragment, so adding again
        // would stack a duplicate.
        if (savedInstanceState == null)
            Navigator.addFragment(this, R.id.flContainer, ServiceDetailFragment.newInstance(skillArg))


        initToolbar(findViewById(R.id.toolbar))
        initBottomBar()
        setTitle(getString(R.string.tb_my_service_description))

    }

    override fun argLoad() {
        super.argLoad()
        // Stores the skill in the presenter so that updateMySkill has an id to send.
        presenter.load(skillArg)
    }


    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.toolbar_my_skill_detail, menu)

        // For example, hidden 0 shows the item at index 0 and hidden 1 shows the one at index 1;
        // any other value leaves the menu as inflated.
        when(skillArg.hidden){
            0 -> menu?.getItem(0)?.setVisible(true)
            1 -> menu?.getItem(1)?.setVisible(true)
        }

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            // Hiding sends hidden 1 and publishing sends 0, matching the values checked above.
            R.id.itHideMySkill -> {
                presenter.updateMySkill(1)
                return true
            }
            R.id.itPublishMySkill -> {
                presenter.updateMySkill(0)
                return true
            }

            else -> return super.onOptionsItemSelected(item)
        }
    }




}
