/*
 * Shows one Tang poem passed as the Parcelable extra "TangPoetryModel" and plays its audio with a
 * single MediaPlayer. The title, author and text use the poetry font. The audio is prepared
 * asynchronously: when ready, the loading indicator hides, the play icon shows and playback
 * starts. Tapping the play area toggles pause and resume along with the icon, and completion
 * rewinds the audio and hides the icon. onPause pauses playback and onDestroy stops, resets and
 * releases the player. Any exception in initData is rethrown unchecked through rethrow.
 */
package com.pelvivex.ljkleo.ziti.activity;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.pelvivex.ljkleo.ziti.App;
import com.pelvivex.ljkleo.ziti.R;
import com.pelvivex.ljkleo.ziti.ResourceIds;
import com.pelvivex.ljkleo.ziti.ads.BaseAdActivity;
import com.pelvivex.ljkleo.ziti.entity.TangPoetryModel;
import com.qmuiteam.qmui.qqface.QMUIQQFaceView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.HashMap;

public final class TangPoetryActivity
        extends BaseAdActivity {
    /**
     * The activity owns this player for its whole life; onDestroy releases it.
     */
    private final MediaPlayer player = new MediaPlayer();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tang_poetry;
    }

    @Override
    protected void initData() {
        // setDataSource can throw a checked IOException, so the whole body is wrapped and passed
        // to rethrow.
        try {
            QMUIQQFaceView title = ((QMUITopBarLayout) getViewById(ResourceIds.topbar))
                    .setTitle("唐诗");
            title.setTextSize(QMUIDisplayHelper.dpToPx(24));
            title.setTypeface(App.getContext().getTitleFont());
            ((QMUITopBarLayout) getViewById(ResourceIds.topbar))
                    .addLeftBackImageButton()
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            finish();
                        }
                    });
            TangPoetryModel poetry = getIntent().getParcelableExtra("TangPoetryModel");
            // Without a poem the screen closes before the player gets any source.
            if (poetry == null) {
                finish();
                return;
            }
            TextView tv_title = (TextView) getViewById(ResourceIds.tv_title);
            tv_title.setTypeface(App.getContext().getPoetryFont());
            TextView tv_author = (TextView) getViewById(ResourceIds.tv_author);
            tv_author.setTypeface(App.getContext().getPoetryFont());
            TextView tv_content = (TextView) getViewById(ResourceIds.tv_content);
            tv_content.setTypeface(App.getContext().getPoetryFont());
            tv_title.setText(poetry.getTitle());
            tv_author.setText(poetry.getAuthor());
            tv_content.setText(poetry.getContent());
            player.setDataSource(poetry.getAudio());
            // Both listeners are set before prepareAsync, so the ready and finished events reach
            // them.
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public final void onPrepared(MediaPlayer it) {
                    getViewById(ResourceIds.pb_load_poetry).setVisibility(View.GONE);
                    getViewById(ResourceIds.iv_play).setVisibility(View.VISIBLE);
                    player.start();
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public final void onCompletion(MediaPlayer it) {
                    // Rewinding means the next tap on the play area starts the audio from the
                    // beginning.
                    player.seekTo(0);
                    getViewById(ResourceIds.iv_play).setVisibility(View.GONE);
                }
            });
            // Returns at once; the loading indicator stays until onPrepared hides it.
            player.prepareAsync();
            getViewById(ResourceIds.layout_play)
                    .setOnClickListener(new View.OnClickListener() {
                        @Override
                        public final void onClick(View it) {
                            // The play icon is shown while audio plays and hidden while paused, so
                            // a tap flips both together.
                            if (player.isPlaying()) {
                                getViewById(ResourceIds.iv_play).setVisibility(View.GONE);

                                player.pause();
                            } else {
                                getViewById(ResourceIds.iv_play).setVisibility(View.VISIBLE);
                                player.start();
                            }
                        }
                    });

            showFullScreenAd();
            showBannerAd((FrameLayout) getViewById(ResourceIds.banner_container));
        } catch (Throwable thrown) {
            // The throw keyword tells the compiler that control stops here; rethrow itself throws
            // the original throwable.
            throw rethrow(thrown);
        }
    }

    /**
     * Resource id to view, created on first use; a null lookup result is stored and retried on
     * each call.
     */
    private HashMap<Integer, View> viewCache;

    // Looks a view up once and keeps it by id.
    public View getViewById(int id) {
        if (viewCache == null)
            viewCache = new HashMap<Integer, View>();
        View view = viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    protected void onDestroy() {
        player.stop();
        player.reset();
        player.release();
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();

        // Pauses only if the audio is playing and hides the icon, matching the state a pause by
        // tap leaves behind.
        if (player.isPlaying()) {
            getViewById(ResourceIds.iv_play).setVisibility(View.GONE);

            player.pause();
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no ClassCastException occurs and a checked
        // throwable leaves as-is; at the call site T is inferred as an unchecked type.
        throw (T) thrown;
    }
}
