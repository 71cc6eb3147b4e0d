/*
 * Container for the FAQ help screen that inflates its layout into itself and binds it.
 */
package launcher.mcpe.manager.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import launcher.mcpe.manager.R;

public class FAQView extends LinearLayout
{
    private static final String TAG = FAQView.class.getSimpleName();

    /**
     * This constructor only calls init and inflates nothing, so the FAQ content appears only when
     * the view is built with attributes, as it is from XML.
     */
    public FAQView(Context context)
    {
        super(context);
        init();
    }

    public FAQView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Passing true attaches the inflated content directly to this LinearLayout.
        inflater.inflate(R.layout.help_faq, this, true);
        ButterKnife.bind(this);
        init();
    }

    public void init()
    {
        //place init code here
    }


}
