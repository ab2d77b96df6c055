/*
 * Shows one page of a four-page guide, choosing image and texts by the position kept in the
 * fragment's arguments. Only the last page shows a button that stores true under "isFirst" and
 * starts JPush and JCollection with the host activity. Once the fragment is started, that button
 * opens MainActivity when login and user info both exist, or LoginActivity otherwise.
 */
package app.guide

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.base.BaseVmFragment
import app.base.BaseViewModel
import app.solvalio.CommonUtils
import app.solvalio.KvStore
import app.solvalio.getLoginInfo
import app.solvalio.getUserInfo
import cn.jiguang.api.utils.JCollectionAuth
import cn.jpush.android.api.JPushInterface
import com.velrobex.meeting.R
import com.velrobex.meeting.databinding.FragGuildBinding
import com.velrobex.meeting.ui.home.MainActivity
import com.velrobex.meeting.ui.login.LoginActivity

class GuideFragment() :
    BaseVmFragment<BaseViewModel, FragGuildBinding>() {

    // Kept in the arguments, so a page the system recreates through the no-arg constructor shows
    // the same position.
    var position: Int
        get() = requireArguments().getInt("position")
        set(value) { arguments = Bundle().apply { putInt("position", value) } }

    /**
     * Runs the no-arg constructor first, then writes position into a fresh arguments Bundle,
     * replacing any arguments already set.
     */
    constructor(position: Int) : this() {
        this.position = position
    }


    companion object {

        /**
         * For example, newInstance(3) builds the last page, the only one whose button initView
         * makes visible.
         */
        fun newInstance(
            position: Int
        ): GuideFragment {
            return GuideFragment(position)
        }
    }


    /**
     * Reading position throws if no arguments were ever set, because its getter uses
     * requireArguments.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // Only 0 to 3 are handled; any other value leaves the layout's own image, texts and button
        // visibility unchanged.
        when (position) {
            0 -> {
                binding.imgGuild.setImageResource(R.mipmap.img_guide_one)
                binding.tvTitle.text = resources.getString(R.string.guide_one_title)
                binding.tvContent.text = resources.getString(R.string.guide_one_content)
                binding.tvContentBlue.text = resources.getString(R.string.guide_one_blue)
                binding.btnOpen.visibility = View.GONE
            }
            1 -> {
                binding.imgGuild.setImageResource(R.mipmap.img_guide_two)
                binding.tvTitle.text = resources.getString(R.string.guide_two_title)
                binding.tvContent.text = resources.getString(R.string.guide_two_content)
                binding.tvContentBlue.text = resources.getString(R.string.guide_two_blue)
                binding.btnOpen.visibility = View.GONE
            }
            2 -> {
                binding.imgGuild.setImageResource(R.mipmap.img_guide_three)
                binding.tvTitle.text = resources.getString(R.string.guide_three_title)
                binding.tvContent.text = resources.getString(R.string.guide_three_content)
                binding.tvContentBlue.text = resources.getString(R.string.guide_three_blue)
                binding.btnOpen.visibility = View.GONE
            }
            3 -> {
                binding.imgGuild.setImageResource(R.mipmap.img_guide_four)
                binding.tvTitle.text = resources.getString(R.string.guide_four_title)
                binding.tvContent.text = resources.getString(R.string.guide_four_content)
                binding.tvContentBlue.text = resources.getString(R.string.guide_four_blue)
                binding.btnOpen.visibility = View.VISIBLE
            }
        }



        // The listener is attached on every page, but only the visible button on page 3 can be
        // tapped.
        binding.btnOpen.setOnClickListener {
            KvStore.instance.putValue("isFirst",true)
            // Debug mode follows CommonUtils.isAppForeground at the moment of the tap.
            JPushInterface.setDebugMode(CommonUtils.isAppForeground())
            JPushInterface.init(activity)
            JCollectionAuth.setAuth(activity,true)

            // The block waits until the lifecycle is at least STARTED, so navigation never runs
            // while the fragment is stopped.
            lifecycleScope.launchWhenStarted {
                // Both records must be non-null to go to MainActivity. Each branch finishes the
                // host activity, so back does not return to the guide, and a null activity skips
                // both steps.
                if(getLoginInfo()!=null&&getUserInfo()!=null){
                    activity?.apply {
                        startActivity(Intent(this,MainActivity::class.java))
                        finish()
                    }
                }else{
                    activity?.apply {
                        startActivity(Intent(this,LoginActivity::class.java))
                        finish()
                    }
                }
            }
        }



    }

}
