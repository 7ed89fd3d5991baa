/*
 * Shows the skills tied to the Skill carried in the launching intent and lets the user change
 * which ones are selected. getIntent puts the Skill into the intent, and argLoad passes it to
 * presenter.load. showSkills then fills the adapter, which holds the selection state. The
 * toolbar's Apply item sends the adapter's deleted and selected ids to presenter.updateSkills.
 */
package com.alsavo.auction.view.menu.skill.my.exchange

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.MenuItem

import com.arellomobile.mvp.presenter.InjectPresenter
import com.alsavo.auction.R
import com.alsavo.auction.adapters.BaseAdapter
import com.alsavo.auction.base.BaseActivity
import com.alsavo.auction.data.model.entity.Skill
import kotlinx.android.synthetic.main.activity_category_filter.*

class ExchangeActivity : BaseActivity(), ExchangeActivityView, BaseAdapter.OnItemClickListener<Skill> {

    override val layoutId = R.layout.activity_category_filter
    // A single adapter instance serves as the list's data source and is also what the menu actions
    // read and change, so selections persist until the activity ends.
    private val adapter by lazy { ExchangeAdapter() }


    companion object {
        const val TAG = "ExchangeActivity"
        const val ARG_SKILL = "ARG_SKILL"

        fun getIntent(context: Context, skill: Skill) =
            Intent(context, ExchangeActivity::class.java).apply {
                putExtra(ARG_SKILL, skill)
            }
    }

    @InjectPresenter
    lateinit var presenter: ExchangeActivityPresenter


    // Read once, on first access. If the activity was started without getIntent, the extra is
    // missing and null reaches presenter.load.
    private val skillArg by lazy { intent!!.getParcelableExtra<Skill>(ARG_SKILL) }

    override fun argLoad() {
        super.argLoad()
        presenter.load(skillArg)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initToolbar(toolbar)
        initRecyclerView(rvItems)
    }

    override fun initRecyclerView(recyclerView: RecyclerView) {
        recyclerView.adapter = adapter
    }

    override fun initToolbar(toolbar: Toolbar) {
        super.initToolbar(toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.let {
            it.title = getString(R.string.ab_select_my_service)
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowHomeEnabled(true)
        }

    }

    override fun showSkills(list: List<Skill>, selected: List<Int>) {
        // When the helper reports true, the method returns early and the adapter keeps whatever
        // items it already had.
        if (catchAndProcessEmptyList(list)) return
        adapter.setItems(list, selected)
    }

    override fun onCreateOptionsMenu(menu: Menu?) :Boolean{
        menuInflater.inflate(R.menu.toolbar_exchange, menu)

        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.itCancel -> {
                finish()
                true
            }
            R.id.itApply -> {
                // Only hands the id lists to the presenter; the activity stays open here.
                presenter.updateSkills(adapter.getDeletedSkillIds(), adapter.getSelectedSkillIds())
                true
            }
            R.id.itSelectAll -> {
                adapter.selectAll()
                // selectAll changes only the adapter's state, so the full refresh is needed to
                // redraw the rows.
                adapter.notifyDataSetChanged()
                true
            }
            R.id.itAddSkill -> {
                gotoCreateSkill()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onBackPressed() {
        // super.onBackPressed is never called, so Back alone does not close the screen. Only the
        // listener passed to the dialog marks the result as cancelled and finishes.
        getAlertDialog(R.string.empty, R.string.msg_closing_apply, android.content.DialogInterface.OnClickListener { dialog, which ->
            setResult(Activity.RESULT_CANCELED)
            finish()
        }).show()
    }

}
