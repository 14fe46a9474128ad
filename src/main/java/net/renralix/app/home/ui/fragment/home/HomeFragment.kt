/*
 * Shows a nested navigation host that switches between a model-tree page and an OCI page, picked
 * from a popup opened by tapping the title image. onCreateView inflates the binding, sets the
 * starting selection name and wires the click listener. The name in modelNameSelect is handed to
 * each new popup, and the OCI choice is gated by the user's role and VIP level.
 */
package net.renralix.app.home.ui.fragment.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.NavHostFragment
import net.renralix.app.R
import net.renralix.app.commonlibs.base.interfaces.dialog.HomeModelChoosePopCallback
import net.renralix.app.commonlibs.base.ui.BaseFragment
import net.renralix.app.databinding.FragmentHomeBinding
import net.renralix.app.home.ui.views.dialogs.HomeModelChoosePop

class HomeFragment : BaseFragment() {
    
    lateinit var binding: FragmentHomeBinding
    private var isShowingTreeFragment = true
    private var modelNameSelect = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false)

        // initViews must run before setClickEvent so the popup never opens with an empty selection
        // name.
        initViews()
        initViewModel()
        setClickEvent()
        getEventBus()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With the safe cast, no listener is added if the container holds something other than a
        // NavHostFragment.
        val navHostFragment = childFragmentManager
            .findFragmentById(R.id.fragment_container) as? NavHostFragment

        navHostFragment?.navController?.addOnDestinationChangedListener { _, destination, _ ->
            // 记录当前显示的是否为模型树页面
            isShowingTreeFragment = when (destination.id) {
                R.id.homeTreeFragment -> true
                R.id.homeOciFragment -> false
                else -> isShowingTreeFragment
            }

        }
    }

    private fun getEventBus() {

    }

    private fun initViewModel() {


    }

    private fun initViews() {
        modelNameSelect = "模型树"


    }

    private fun setClickEvent() {
        binding.imgTitle.setOnClickListener {
            // The popup gets the current selection name, so after a denied OCI attempt it shows
            // "模型树" again.
            val pop = HomeModelChoosePop(
                requireContext(),
                binding.imgTitle,
                modelNameSelect,
                object : HomeModelChoosePopCallback {
                    override fun inSelect(id: String?, name: String?) {
                        // This hard cast throws instead of skipping when the container is not a
                        // NavHostFragment.
                        val navController =
                            (childFragmentManager.findFragmentById(R.id.fragment_container) as NavHostFragment).navController

                        // Only the name is matched and the id is ignored, so a null or unknown
                        // name does nothing.
                        if(name == "模型树"){
                            modelNameSelect = name!!
                            navController.navigate(R.id.homeTreeFragment)
                        } else if (name == "OCI"){

                            // A null role or level fails its check. Role 0 with level 20 passes,
                            // and role 0 with level 5 is refused.
                            if(userAuthRole?.equals(1) == true
                                ||  userVipLevel?.equals(10) == true
                                ||userVipLevel?.equals(20) == true){
                                modelNameSelect = name!!
                                navController.navigate(R.id.homeOciFragment)
                            }else{
                                // No navigation happens here, so the page already on screen stays.
                                modelNameSelect = "模型树"
                                toast("抱歉，您暂无权限访问OCI功能！")

                            }

                        }

                    }

                })
            pop.show()
        }

    }


}
