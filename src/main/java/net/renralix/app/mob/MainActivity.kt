/*
 * Shows the activity_main layout; it adds no behavior beyond what AppCompatActivity provides.
 */
package net.renralix.app.mob

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class MainActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
    }


}
