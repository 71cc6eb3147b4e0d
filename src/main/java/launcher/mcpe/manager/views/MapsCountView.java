/*
 * Shows a title and a count in two bound text views. setTitle takes a string resource id, and
 * setCount writes the decimal text of the number, so 12 shows as "12". Only the attribute
 * constructor inflates the layout and binds both fields.
 */
package launcher.mcpe.manager.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import launcher.mcpe.manager.R;

public class MapsCountView extends LinearLayout
{
    private static final String TAG = MapsCountView.class.getSimpleName();

    @BindView(R.id.txt_title)
    TextView txtTitle;
    @BindView(R.id.txt_count)
    TextView txtCount;

    /**
     * Calls only init, so no layout is inflated and txtTitle and txtCount stay unbound.
     */
    public MapsCountView(Context context)
    {
        super(context);
        init();
    }

    public MapsCountView(Context context, @Nullable AttributeSet attrs)
    {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.maps_counter_view, this, true);
        ButterKnife.bind(this);
        init();
    }

    public void setTitle(int title)
    {
        // The int is treated as a string resource id by TextView.setText(int), not as text to
        // print.
        txtTitle.setText(title);
    }

    public void setCount(int count)
    {
        // The number is turned into text first; passing the int straight to setText would treat it
        // as a resource id.
        txtCount.setText(String.valueOf(count));
    }

    public void init()
    {
        //place init code here
    }


}
