/*
 * Shows a swipeable pager of banners downloaded as JSON, with a page indicator, and turns taps on
 * a banner into listener calls. init inflates the layout, binds the pager and indicator, and
 * starts the download. onSuccess stores the list, rebuilds the adapter and shows or hides the
 * view, while onFailure hides it. Touches on each banner image go through a GestureDetector
 * wrapped around a SwipeDetector, so an upward swipe hides the view and a tap acts on the banner
 * type of the current page. The locked and showRequested flags decide whether showBanner may make
 * the view visible.
 */
package launcher.mcpe.manager.views;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.rd.PageIndicatorView;
import com.rd.animation.type.AnimationType;
import com.squareup.picasso.Picasso;

import java.util.List;

import launcher.mcpe.manager.R;
import launcher.mcpe.manager.datamodel.BannerModel;
import launcher.mcpe.manager.datamodel.MapModel;
import launcher.mcpe.manager.helpers.ListHelper;
import launcher.mcpe.manager.helpers.StringHelper;
import launcher.mcpe.manager.helpers.SwipeDetector;
import launcher.mcpe.manager.network.BannerJsonLoader;

public class BannerView extends RelativeLayout implements SwipeDetector.SwipeListener, BannerJsonLoader.ResultListener
{
    private static final String TAG = BannerView.class.getSimpleName();

    private GestureDetector gestureDetector;
    private LayoutInflater inflater;
    private List<BannerModel> banners;
    private BannerListener listener;
    private PagerAdapter adapter;
    /**
     * When true, showBanner leaves visibility untouched; lock sets it and unlock clears it.
     */
    private boolean locked;
    /**
     * Starts true so the first successful load shows the view; hideBanner clears it, and
     * showBanner sets it again only while no banners are loaded.
     */
    private boolean showRequested = true;

    private BannerModel currentBanner;

    @BindView(R.id.banner_pager)
    ViewPager bannerPager;
    @BindView(R.id.pager_indicator)
    PageIndicatorView pageIndicatorView;

    /**
     * Static, so it is shared by every BannerView; onSuccess resets it to 0 when it lies outside
     * the new list.
     */
    private static int currentPosition = 0;

    public BannerView(Context context)
    {
        super(context);
        init();
    }

    public BannerView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public BannerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    protected BannerModel getBanner(int position)
    {
        // Returns null when no list is loaded, when the list is empty, or when position is at or
        // past its end.
        return hasBanners() && position < banners.size() ? banners.get(position) : null;
    }

    public void updateAdapter()
    {
        // A new adapter is built on each call so the pager and indicator reflect the current list;
        // before any list is set its count is 0.
        adapter = new PagerAdapter()
        {

            @Override
            public Object instantiateItem(ViewGroup container, int position)
            {
                final BannerModel banner = getBanner(position);

                // Inflated without a parent and then added to the container by hand; destroyItem
                // removes it again.
                View view = inflater.inflate(R.layout.banner_item_view, null);

                ImageView bannerImage = view.findViewById(R.id.img_banner);
                TextView descriptionText = view.findViewById(R.id.txt_banner_description);
                descriptionText.setText(banner.getDisplayType());
                loadImage(banner, bannerImage);
                container.addView(view);

                // Every touch on the image goes to the gesture detector and is consumed by
                // returning true, so taps and swipes are recognised by SwipeDetector rather than
                // by ordinary click handling.
                bannerImage.setOnTouchListener(new View.OnTouchListener()
                {
                    @Override
                    public boolean onTouch(View v, MotionEvent event)
                    {
                        gestureDetector.onTouchEvent(event);
                        return true;
                    }
                });

                return view;
            }

            @Override
            public int getCount()
            {
                return banners == null ? 0 : banners.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object)
            {
                // instantiateItem returns the page view itself as the key object, so an identity
                // check is enough to match them.
                return view == object;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object)
            {
                container.removeView((View) object);
            }
        };

        bannerPager.setAdapter(adapter);

        // The indicator gets the adapter's count so it shows one dot per banner page.
        pageIndicatorView.setCount(adapter.getCount());
        pageIndicatorView.setAnimationType(AnimationType.SWAP);
    }

    /**
     * Inflates and binds the layout for every constructor, then starts the banner download at
     * once; results arrive through onSuccess or onFailure.
     */
    public void init()
    {
        // SwipeDetector reports back to this view through the SwipeListener methods below
        // (onSwipeTop, onClick and the rest).
        gestureDetector = new GestureDetector(getContext(), new SwipeDetector(this));
        inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.banner_view, this, true);
        ButterKnife.bind(this);
        BannerJsonLoader bannerJsonLoader = new BannerJsonLoader(getContext(), this);
        bannerJsonLoader.load(getContext().getString(R.string.url_banners));

        // Links the indicator to the pager; this relies on ButterKnife.bind having already filled
        // both fields.
        initPager();
    }

    public void initPager()
    {
        pageIndicatorView.setViewPager(bannerPager);
    }

    @Override
    public void onSwipeTop()
    {
        Log.d(TAG, "ON TOP");
        // Hiding also clears showRequested, so a load that finishes later keeps the view hidden.
        hideBanner();
    }

    @Override
    public void onSwipeDown()
    {
        // A downward swipe is only logged and changes nothing.
        Log.d(TAG, "ON DOWN");
    }

    @Override
    public void onSwipeLeft()
    {
    }

    @Override
    public void onSwipeRight()
    {
    }

    @Override
    public void onClick()
    {
        Log.d(TAG, "ON DETECTOR CLICK");
        onBannerClicked();
    }

    public void lock()
    {
        // The flag is set before hiding, so showBanner stays blocked until unlock.
        locked = true;
        hideBanner();
    }

    public void unlock()
    {
        // The flag is cleared first, otherwise showBanner would still see the view as locked and
        // do nothing.
        locked = false;
        showBanner();
    }

    public void setListener(BannerListener listener)
    {
        this.listener = listener;
    }

    public void onBannerClicked()
    {
        // Looks up the banner on the pager's current page. When both it and a listener exist, the
        // listener method matching its type is called: INFO and NEWS pass the map and the type's
        // string value, LIST passes a list URL and a map type, and APPLICATION passes an
        // application id. A type not listed in the switch makes no call.
        currentBanner = getBanner(bannerPager.getCurrentItem());
        Log.d(TAG, "CurrentItem: " + bannerPager.getCurrentItem());
        if (currentBanner != null)
        {
            if (listener != null)
            {
                switch (currentBanner.getBannerType())
                {
                    case INFO:
                    case NEWS:
                        listener.onGoToInfo(currentBanner.getMap(), currentBanner.getBannerType().getTypeStringValue());
                        break;
                    case LIST:
                        listener.onLoadList(currentBanner.getListUrl(), currentBanner.getMapType());
                        break;
                    case APPLICATION:
                        listener.onGoToApplication(currentBanner.getApplicationId());
                        break;
                }
            }
        }
    }

    private void loadImage(BannerModel banner, ImageView imageView)
    {
        // When the URL has no characters the image is cleared instead of loaded; otherwise Picasso
        // fetches it asynchronously into the view.
        if (StringHelper.hasChars(banner.getImageUrl()))
            Picasso.with(getContext())
                    .load(banner.getImageUrl())
                    .into(imageView);
        else imageView.setImageBitmap(null);
    }

    @Override
    public void onSuccess(List<BannerModel> result)
    {
        banners = result;
        // An empty or null result leaves the adapter and the visibility as they were.
        if (hasBanners())
        {
            // Keeps the shared position inside the new list; for example, a stored 5 with only 3
            // banners becomes 0.
            if (currentPosition >= banners.size() || currentPosition < 0)
                currentPosition = 0;

            updateAdapter();

            // A hide that happened before the data arrived, such as an upward swipe or a
            // hideBanner call, is respected here because it cleared showRequested.
            if (showRequested)
                showBanner();
            else hideBanner();
        }
    }

    @Override
    public void onFailure()
    {
        // Hiding on failure also clears showRequested.
        hideBanner();
    }

    public void hideBanner()
    {
        setVisibility(GONE);
        showRequested = false;
    }

    private boolean hasBanners()
    {
        return ListHelper.hasItems(banners);
    }

    public void showBanner()
    {
        // While locked nothing changes. When unlocked with banners, the view becomes visible; when
        // unlocked with no banners yet, the request is kept in showRequested so that onSuccess
        // shows the view later.
        if (!locked)
            if (hasBanners())
                setVisibility(VISIBLE);
            else showRequested = true;
    }

    /**
     * Receives the actions chosen in onBannerClicked, one method per group of banner types.
     */
    public interface BannerListener
    {
        void onLoadList(String listUrl, MapModel.MapType mapsType);

        void onGoToInfo(MapModel map, String type);

        void onGoToApplication(String applicationId);
    }
}
