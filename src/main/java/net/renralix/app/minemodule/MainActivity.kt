/*
 * Activity registered under the ARouter path "/Mine/MainActivity" that hosts Jetpack Compose
 * content inside a view-binding layout. initLoadSir puts a full-size yellow Surface with a
 * Greeting into the layout's composeView. The other lifecycle hooks are left empty.
 */
package net.renralix.app.minemodule

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route

import net.renralix.app.commonlibs.base.ui.BaseActivity
import net.renralix.app.minemodule.databinding.ActivityMainMineBinding

@Route(path = "/Mine/MainActivity")
class MainActivity : BaseActivity<ActivityMainMineBinding>() {
    @Autowired(name = "mine")
    @JvmField
    var mine: String? = null

    /**
     * Extends the caller's modifier with 18dp padding and then full width, and draws the blue
     * greeting text.
     */
    @Composable
    fun Greeting(
        name: String,
        modifier: Modifier = Modifier
    ) {
        Text(
            text = "Hello $name!",
            modifier = modifier
                .padding(18.dp)
                .fillMaxWidth(),
            color = Color.Blue,
        )
    }

    /**
     * Renders Greeting with a fixed name in the IDE preview, with a background shown.
     */
    @Composable
    @Preview(showBackground = true)
    fun GreetingPreview() {
        Greeting(name = "Android")
    }

    override fun initView() {
    }

    override fun initLoadSir() {
        // Here the Compose tree is attached to the binding's ComposeView.
        binding.composeView.setContent {
            Surface(
                modifier = Modifier.fillMaxSize(),
                color = Color.Yellow
            ) {
                Greeting(name = "Android Jetpack Compose")
            }
        }
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun initObserver() {
    }

}
