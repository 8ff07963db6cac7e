/*
 * Shows a looping slideshow of goods images above a buy button that opens the box preview.
 * initView takes the image address list from the fragment arguments and binds nine image views.
 * initListener then builds one AnimatorSet per view, and initView hands the whole list to
 * playAnimation, which shows up to its first nine entries. Each set grows and drifts its image for
 * 4500 ms, then fades it out. The end listener of the set whose number equals the round's image
 * count (or set 9, when nine or more were shown) calls playAnimation again with the next batch.
 * picNum, repeatNum, curPosition and the isCancel flags are the shared state that decides whether
 * a finished set starts a new round.
 */
package com.calvinex.kai.mvp.view.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;
import com.calvinex.kai.R;
import com.calvinex.kai.base.BaseFragment;
import com.calvinex.kai.fresco.FrescoUtil;
import com.calvinex.kai.mvp.view.activity.BoxPreviewActivity;
import com.calvinex.kai.utils.Common;
import com.calvinex.kai.utils.GlideUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class HomeNewPageChildFragment extends BaseFragment {

    /**
     * Full list of image addresses from the arguments; rounds after the first are cut from it in
     * pages of nine by the set 9 end listener.
     */
    private List<String> mList;

    /**
     * One set per image view, built once in initListener and restarted every round; animatorSetN
     * always animates mImageN.
     */
    private AnimatorSet animatorSet3;
    private AnimatorSet animatorSet1;
    private AnimatorSet animatorSet2;
    private AnimatorSet animatorSet4;
    private AnimatorSet animatorSet5;
    private AnimatorSet animatorSet6;
    private AnimatorSet animatorSet7;
    private AnimatorSet animatorSet8;
    private AnimatorSet animatorSet9;

    /**
     * isCancelN is set when animatorSetN is cancelled and cleared when it starts again, so the end
     * callback that follows a cancel() does not chain a new round.
     */
    private boolean isCancel1;
    private boolean isCancel2;
    private boolean isCancel3;
    private boolean isCancel4;
    private boolean isCancel5;
    private boolean isCancel6;
    private boolean isCancel7;
    private boolean isCancel8;
    /**
     * Must not be -1 and must be below mList.size() for any end listener to chain a new round;
     * initView overwrites this starting value from the arguments.
     */
    private int curPosition = -1;

    private boolean isCancel9 = false;

    //动图的repeat方式每次加1
    private int repeatNum = 1;
    /**
     * Size of the list handed to the latest playAnimation call, stored even when that call returns
     * early; sets 1 to 8 chain the next round only when their number equals it.
     */
    private int picNum = 0;
    /**
     * icon is the buy button image; id is the box id passed on to BoxPreviewActivity.
     */
    private String icon, id;
    private SimpleDraweeView mImage1;
    private SimpleDraweeView mImage2;
    private SimpleDraweeView mImage3;
    private SimpleDraweeView mImage4;
    private SimpleDraweeView mImage5;
    private SimpleDraweeView mImage6;
    private SimpleDraweeView mImage7;
    private SimpleDraweeView mImage8;
    private SimpleDraweeView mImage9;

    private SimpleDraweeView btnBuyTidebox;

    /**
     * Layout must contain btnBuyTidebox and mImage1 to mImage9, since initView looks each of them
     * up by id.
     */
    @Override
    protected int getContentViewLayoutID() {
        return R.layout.fragment_homepage_new_child;
    }

    /**
     * Packs the arguments into a Bundle. goodsIcons must be a List that implements Serializable,
     * such as ArrayList, or the cast throws ClassCastException. initView reads the list back under
     * the mList key, and icon and id under their own keys.
     */
    public static HomeNewPageChildFragment getInstance(int position, String icon, List<String> goodsIcons, String id) {
        HomeNewPageChildFragment fragment = new HomeNewPageChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        bundle.putString("icon", icon);
        bundle.putSerializable("mList", (Serializable) goodsIcons);
        bundle.putString("id", id);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void initView() {
        // Unchecked cast back to the list stored by getInstance; the fragment has to be built
        // through getInstance, because mList is used later without a null check.
        mList = (List<String>) getArguments().getSerializable("mList");
        curPosition = getArguments().getInt("curPosition");
        icon = getArguments().getString("icon");
        id = getArguments().getString("id");
        btnBuyTidebox = rootView.findViewById(R.id.btnBuyTidebox);
        mImage1 = rootView.findViewById(R.id.mImage1);
        mImage2 = rootView.findViewById(R.id.mImage2);
        mImage3 = rootView.findViewById(R.id.mImage3);
        mImage4 = rootView.findViewById(R.id.mImage4);
        mImage5 = rootView.findViewById(R.id.mImage5);
        mImage6 = rootView.findViewById(R.id.mImage6);
        mImage7 = rootView.findViewById(R.id.mImage7);
        mImage8 = rootView.findViewById(R.id.mImage8);
        mImage9 = rootView.findViewById(R.id.mImage9);

        // Order matters: the views must be bound before initListener, which captures them as
        // animation targets, and initListener must run before playAnimation, which starts and
        // cancels the sets it builds.
        initListener();
        // First round gets the whole list; playAnimation shows only indices 0 to 8, and since
        // picNum then equals mList.size(), a list of ten or more entries is carried on by set 9
        // alone.
        playAnimation(mList);
        GlideUtil.display(btnBuyTidebox, icon);
        // Opens the box preview, passing the id from the arguments under the key boxId.
        btnBuyTidebox.setOnClickListener(v -> {
            Bundle bundle = new Bundle();
            bundle.putString("boxId", id);
            Common.openActivity(getActivity(), BoxPreviewActivity.class, bundle);
        });
    }

    /**
     * Builds the nine sets and their listeners once; playAnimation reuses the same sets every
     * round. Each set scales its view from 0.6 to 1 while translating it over 4500 ms, then fades
     * it from 1 to 0, and a negative translation moves the view left or up. Fade lengths differ
     * per set, which staggers when the images disappear and decides which sets are still running
     * when a round is chained.
     */
    private void initListener() {
        ObjectAnimator mImage1Scalex = ObjectAnimator.ofFloat(mImage1, "scaleX", 0.6f, 1);
        mImage1Scalex.setDuration(4500);
        ObjectAnimator mImage1Scaley = ObjectAnimator.ofFloat(mImage1, "scaleY", 0.6F, 1);
        mImage1Scaley.setDuration(4500);
        // Set 1 drifts left by the dp_30 dimension and up by dp_102 while it grows.
        ObjectAnimator mImage1TranslationX = ObjectAnimator.ofFloat(mImage1, "translationX", 0, 0 - getResources().getDimensionPixelSize(R.dimen.dp_30));
        mImage1TranslationX.setDuration(4500);
        ObjectAnimator mImage1TranslationY = ObjectAnimator.ofFloat(mImage1, "translationY", 0, 0 - getResources().getDimensionPixelSize(R.dimen.dp_102));
        mImage1TranslationY.setDuration(4500);
        // ofFloat with a single value animates from the view's current alpha to 1 with the default
        // 300 ms duration, bringing back an image left at 0 by the previous fade.
        ObjectAnimator mImage1TranslationAlpha = ObjectAnimator.ofFloat(mImage1, "alpha", 1);
        ObjectAnimator mImage1TranslationAlpha2 = ObjectAnimator.ofFloat(mImage1, "alpha", 1, 0);
        mImage1TranslationAlpha2.setDuration(800);
        animatorSet1 = new AnimatorSet();
        // play/with run scale, translation and alpha restore together; before() starts the fade
        // once that 4500 ms group is done, so set 1 lasts 4500 + 800 = 5300 ms.
        animatorSet1.play(mImage1Scalex).with(mImage1Scaley).with(mImage1TranslationY).with(mImage1TranslationX).with(mImage1TranslationAlpha).before(mImage1TranslationAlpha2);
        animatorSet1.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Clearing the flag on start lets a restarted set chain again even if its last run
                // was cancelled; the view is shown here because playAnimation hid it just before
                // posting the start.
                isCancel1 = false;
                mImage1.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // cancel() on a running set reports onAnimationCancel and then onAnimationEnd, so
                // this return keeps a cancelled run from starting a round.
                if (isCancel1) {
                    return;
                }
                // Chains only after a one-image round: the whole list is replayed from its start
                // and repeatNum reset, so set 9 later pages again from index 9.
                if (picNum == 1 && curPosition != -1 && curPosition < mList.size()) {
                    repeatNum = 1;
                    playAnimation(mList);
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isCancel1 = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


        ObjectAnimator mImage2Scalex = ObjectAnimator.ofFloat(mImage2, "scaleX", 0.6f, 1);
        mImage2Scalex.setDuration(4500);
        ObjectAnimator mImage2Scaley = ObjectAnimator.ofFloat(mImage2, "scaleY", 0.6F, 1);
        mImage2Scaley.setDuration(4500);

        // Set 2 drifts right by dp_30 and up by dp_65; with its 1000 ms fade it runs 5500 ms.
        ObjectAnimator mImage2TranslationX = ObjectAnimator.ofFloat(mImage2, "translationX", 0, getResources().getDimensionPixelSize(R.dimen.dp_30));
        mImage2TranslationX.setDuration(4500);
        ObjectAnimator mImage2TranslationY = ObjectAnimator.ofFloat(mImage2, "translationY", 0, 0 - getResources().getDimensionPixelSize(R.dimen.dp_65));
        mImage2TranslationY.setDuration(4500);
        ObjectAnimator mImage2TranslationAlpha = ObjectAnimator.ofFloat(mImage2, "alpha", 1);
        ObjectAnimator mImage2TranslationAlpha2 = ObjectAnimator.ofFloat(mImage2, "alpha", 1, 0);
        mImage2TranslationAlpha2.setDuration(1000);
        animatorSet2 = new AnimatorSet();
        animatorSet2.play(mImage2Scalex).with(mImage2Scaley).with(mImage2TranslationY).with(mImage2TranslationX).with(mImage2TranslationAlpha).before(mImage2TranslationAlpha2);
        animatorSet2.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isCancel2 = false;
                mImage2.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (isCancel2) {
                    return;
                }
                // Two-image round: by nominal duration set 2 (5500 ms) outlasts set 1 (5300 ms),
                // so nothing from the round is still running when the full list is replayed.
                if (picNum == 2 && curPosition != -1 && curPosition < mList.size()) {
                    repeatNum = 1;
                    playAnimation(mList);
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isCancel2 = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        ObjectAnimator mImage3Scalex = ObjectAnimator.ofFloat(mImage3, "scaleX", 0.6f, 1);
        mImage3Scalex.setDuration(4500);
        ObjectAnimator mImage3Scaley = ObjectAnimator.ofFloat(mImage3, "scaleY", 0.6F, 1);
        mImage3Scaley.setDuration(4500);

        // Set 3 drifts right by dp_50 and up by dp_85; with its 1400 ms fade it runs 5900 ms.
        ObjectAnimator mImage3TranslationX = ObjectAnimator.ofFloat(mImage3, "translationX", 0, getResources().getDimensionPixelSize(R.dimen.dp_50));
        mImage3TranslationX.setDuration(4500);
        ObjectAnimator mImage3TranslationY = ObjectAnimator.ofFloat(mImage3, "translationY", 0, 0 - getResources().getDimensionPixelSize(R.dimen.dp_85));
        mImage3TranslationY.setDuration(4500);
        ObjectAnimator mImage3TranslationAlpha = ObjectAnimator.ofFloat(mImage3, "alpha", 1);
        ObjectAnimator mImage3TranslationAlpha2 = ObjectAnimator.ofFloat(mImage3, "alpha", 1, 0);
        mImage3TranslationAlpha2.setDuration(1400);
        animatorSet3 = new AnimatorSet();
        animatorSet3.play(mImage3Scalex).with(mImage3Scaley).with(mImage3TranslationY).with(mImage3TranslationX).with(mImage3TranslationAlpha).before(mImage3TranslationAlpha2);
        animatorSet3.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isCancel3 = false;
                mImage3.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (isCancel3) {
                    return;
                }
                // Three-image round: set 3, at 5900 ms, finishes after sets 1 and 2, so the replay
                // begins once the others are done.
                if (picNum == 3 && curPosition != -1 && curPosition < mList.size()) {
                    repeatNum = 1;
                    playAnimation(mList);
                }

            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isCancel3 = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


        ObjectAnimator mImage4Scalex = ObjectAnimator.ofFloat(mImage4, "scaleX", 0.6f, 1);
        mImage4Scalex.setDuration(4500);
        ObjectAnimator mImage4Scaley = ObjectAnimator.ofFloat(mImage4, "scaleY", 0.6F, 1);
        mImage4Scaley.setDuration(4500);

        // Set 4 moves right by dp_85 and up by dp_30 and fades for 1600 ms, 6100 ms in all, the
        // longest of sets 1 to 8.
        ObjectAnimator mImage4TranslationX = ObjectAnimator.ofFloat(mImage4, "translationX", 0, getResources().getDimensionPixelSize(R.dimen.dp_85));
        mImage4TranslationX.setDuration(4500);
        ObjectAnimator mImage4TranslationY = ObjectAnimator.ofFloat(mImage4, "translationY", 0, 0 - getResources().getDimensionPixelSize(R.dimen.dp_30));
        mImage4TranslationY.setDuration(4500);
        ObjectAnimator mImage4TranslationAlpha = ObjectAnimator.ofFloat(mImage4, "alpha", 1);
        ObjectAnimator mImage4TranslationAlpha2 = ObjectAnimator.ofFloat(mImage4, "alpha", 1, 0);
        mImage4TranslationAlpha2.setDuration(1600);
        animatorSet4 = new AnimatorSet();
        animatorSet4.play(mImage4Scalex).with(mImage4Scaley).with(mImage4TranslationY).with(mImage4TranslationX).with(mImage4TranslationAlpha).before(mImage4TranslationAlpha2);
        animatorSet4.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isCancel4 = false;
                mImage4.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (isCancel4) {
                    return;
                }
                // Four-image round: set 4 ends last of sets 1 to 4, and the full list is shown
                // again from its first entry.
                if (picNum == 4 && curPosition != -1 && curPosition < mList.size()) {
                    repeatNum = 1;
                    playAnimation(mList);
                }


            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isCancel4 = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        ObjectAnimator mImage5Scalex = ObjectAnimator.ofFloat(mImage5, "scaleX", 0.6f, 1);
        mImage5Scalex.setDuration(4500);
        ObjectAnimator mImage5Scaley = ObjectAnimator.ofFloat(mImage5, "scaleY", 0.6F, 1);
        mImage5Scaley.setDuration(4500);

        // Set 5 moves right by dp_90 and down by dp_50; fade 1000 ms, total 5500 ms.
        ObjectAnimator mImage5TranslationX = ObjectAnimator.ofFloat(mImage5, "translationX", 0, getResources().getDimensionPixelSize(R.dimen.dp_90));
        mImage5TranslationX.setDuration(4500);
        ObjectAnimator mImage5TranslationY = ObjectAnimator.ofFloat(mImage5, "translationY", 0, getResources().getDimensionPixelSize(R.dimen.dp_50));
        mImage5TranslationY.setDuration(4500);
        ObjectAnimator mImage5TranslationAlpha = ObjectAnimator.ofFloat(mImage5, "alpha", 1);
        ObjectAnimator mImage5TranslationAlpha2 = ObjectAnimator.ofFloat(mImage5, "alpha", 1, 0);
        mImage5TranslationAlpha2.setDuration(1000);
        animatorSet5 = new AnimatorSet();
        animatorSet5.play(mImage5Scalex).with(mImage5Scaley).with(mImage5TranslationY).with(mImage5TranslationX).with(mImage5TranslationAlpha).before(mImage5TranslationAlpha2);
        animatorSet5.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isCancel5 = false;
                mImage5.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (isCancel5) {
                    return;
                }
                // Five-image round: this fires at 5500 ms while sets 3 and 4 (5900 and 6100 ms)
                // are still fading; playAnimation cancels and restarts them, and their flags keep
                // those cancels from chaining.
                if (picNum == 5 && curPosition != -1 && curPosition < mList.size()) {
                    repeatNum = 1;
                    playAnimation(mList);
                }


            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isCancel5 = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


        ObjectAnimator mImage6Scalex = ObjectAnimator.ofFloat(mImage6, "scaleX", 0.6f, 1);
        mImage6Scalex.setDuration(4500);
        ObjectAnimator mImage6Scaley = ObjectAnimator.ofFloat(mImage6, "scaleY", 0.6F, 1);
        mImage6Scaley.setDuration(4500);

        // Set 6 has no horizontal drift and moves only down by dp_80; fade 900 ms, total 5400 ms.
        ObjectAnimator mImage6TranslationX = ObjectAnimator.ofFloat(mImage6, "translationX", 0, 0);
        mImage6TranslationX.setDuration(4500);
        ObjectAnimator mImage6TranslationY = ObjectAnimator.ofFloat(mImage6, "translationY", 0, getResources().getDimensionPixelSize(R.dimen.dp_80));
        mImage6TranslationY.setDuration(4500);
        ObjectAnimator mImage6TranslationAlpha = ObjectAnimator.ofFloat(mImage6, "alpha", 1);
        ObjectAnimator mImage6TranslationAlpha2 = ObjectAnimator.ofFloat(mImage6, "alpha", 1, 0);
        mImage6TranslationAlpha2.setDuration(900);
        animatorSet6 = new AnimatorSet();
        animatorSet6.play(mImage6Scalex).with(mImage6Scaley).with(mImage6TranslationY).with(mImage6TranslationX).with(mImage6TranslationAlpha).before(mImage6TranslationAlpha2);
        animatorSet6.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isCancel6 = false;
                mImage6.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (isCancel6) {
                    return;
                }
                // Six-image round: set 6 ends at 5400 ms, before sets 2 to 5, which the replay
                // cancels and restarts.
                if (picNum == 6 && curPosition != -1 && curPosition < mList.size()) {
                    repeatNum = 1;
                    playAnimation(mList);
                }


            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isCancel6 = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });


        ObjectAnimator mImage7Scalex = ObjectAnimator.ofFloat(mImage7, "scaleX", 0.6f, 1);
        mImage7Scalex.setDuration(4500);
        ObjectAnimator mImage7Scaley = ObjectAnimator.ofFloat(mImage7, "scaleY", 0.6F, 1);
        mImage7Scaley.setDuration(4500);
        // Set 7 moves left by dp_100 and down by dp_50; fade 1500 ms, total 6000 ms.
        ObjectAnimator mImage7TranslationX = ObjectAnimator.ofFloat(mImage7, "translationX", 0, 0 - getResources().getDimensionPixelSize(R.dimen.dp_100));
        mImage7TranslationX.setDuration(4500);
        ObjectAnimator mImage7TranslationY = ObjectAnimator.ofFloat(mImage7, "translationY", 0, getResources().getDimensionPixelSize(R.dimen.dp_50));
        mImage7TranslationY.setDuration(4500);
        ObjectAnimator mImage7TranslationAlpha = ObjectAnimator.ofFloat(mImage7, "alpha", 1);
        ObjectAnimator mImage7TranslationAlpha2 = ObjectAnimator.ofFloat(mImage7, "alpha", 1, 0);
        mImage7TranslationAlpha2.setDuration(1500);
        animatorSet7 = new AnimatorSet();
        animatorSet7.play(mImage7Scalex).with(mImage7Scaley).with(mImage7TranslationY).with(mImage7TranslationX).with(mImage7TranslationAlpha).before(mImage7TranslationAlpha2);
        animatorSet7.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isCancel7 = false;
                mImage7.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (isCancel7) {
                    return;
                }
                // Seven-image round: set 7 ends at 6000 ms, just before set 4 (6100 ms), which the
                // replay cancels.
                if (picNum == 7 && curPosition != -1 && curPosition < mList.size()) {
                    repeatNum = 1;
                    playAnimation(mList);
                }


            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isCancel7 = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        ObjectAnimator mImage8Scalex = ObjectAnimator.ofFloat(mImage8, "scaleX", 0.6f, 1);
        mImage8Scalex.setDuration(4500);
        ObjectAnimator mImage8Scaley = ObjectAnimator.ofFloat(mImage8, "scaleY", 0.6F, 1);
        mImage8Scaley.setDuration(4500);
        // Set 8 moves left by dp_80 and down by dp_20; fade 1200 ms, total 5700 ms.
        ObjectAnimator mImage8TranslationX = ObjectAnimator.ofFloat(mImage8, "translationX", 0, 0 - getResources().getDimensionPixelSize(R.dimen.dp_80));
        mImage8TranslationX.setDuration(4500);
        ObjectAnimator mImage8TranslationY = ObjectAnimator.ofFloat(mImage8, "translationY", 0, getResources().getDimensionPixelSize(R.dimen.dp_20));
        mImage8TranslationY.setDuration(4500);
        ObjectAnimator mImage8TranslationAlpha = ObjectAnimator.ofFloat(mImage8, "alpha", 1);
        ObjectAnimator mImage8TranslationAlpha2 = ObjectAnimator.ofFloat(mImage8, "alpha", 1, 0);
        mImage8TranslationAlpha2.setDuration(1200);
        animatorSet8 = new AnimatorSet();
        animatorSet8.play(mImage8Scalex).with(mImage8Scaley).with(mImage8TranslationY).with(mImage8TranslationX).with(mImage8TranslationAlpha).before(mImage8TranslationAlpha2);
        animatorSet8.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isCancel8 = false;
                mImage8.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (isCancel8) {
                    return;
                }
                // Eight-image round: at 5700 ms sets 3, 4 and 7 are still fading when the replay
                // restarts them.
                if (picNum == 8 && curPosition != -1 && curPosition < mList.size()) {
                    repeatNum = 1;
                    playAnimation(mList);
                }


            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isCancel8 = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        ObjectAnimator mImage9Scalex = ObjectAnimator.ofFloat(mImage9, "scaleX", 0.6f, 1);
        mImage9Scalex.setDuration(4500);
        ObjectAnimator mImage9Scaley = ObjectAnimator.ofFloat(mImage9, "scaleY", 0.6F, 1);
        mImage9Scaley.setDuration(4500);
        // Set 9 moves left by dp_80 and up by dp_50 and fades for 2000 ms, 6500 ms in all, the
        // longest set, so when it ends every set started in the same round has finished.
        ObjectAnimator mImage9TranslationX = ObjectAnimator.ofFloat(mImage9, "translationX", 0, 0 - getResources().getDimensionPixelSize(R.dimen.dp_80));
        mImage9TranslationX.setDuration(4500);
        ObjectAnimator mImage9TranslationY = ObjectAnimator.ofFloat(mImage9, "translationY", 0, 0 - getResources().getDimensionPixelSize(R.dimen.dp_50));
        mImage9TranslationY.setDuration(4500);
        ObjectAnimator mImage9TranslationAlpha = ObjectAnimator.ofFloat(mImage9, "alpha", 1);
        ObjectAnimator mImage9TranslationAlpha2 = ObjectAnimator.ofFloat(mImage9, "alpha", 1, 0);
        mImage9TranslationAlpha2.setDuration(2000);
        animatorSet9 = new AnimatorSet();
        animatorSet9.play(mImage9Scalex).with(mImage9Scaley).with(mImage9TranslationY).with(mImage9TranslationX).with(mImage9TranslationAlpha).before(mImage9TranslationAlpha2);
        animatorSet9.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isCancel9 = false;
                mImage9.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (isCancel9) {
                    return;
                }
                // Set 9 plays only in a round of nine or more entries, so it drives paging:
                // repeatNum counts the pages of nine already taken, and each branch below picks
                // the next page from mList.
                if (mList.size() >= 9 && curPosition != -1 && curPosition < mList.size()) {
                    // Take the next page of up to 9 images, wrapping back to the first page at the end
                    List<String> tempList = new ArrayList<>();
                    int length = mList.size();
                    // A full page remains: with 20 entries and repeatNum 1, 20 - 9 = 11 >= 9, so
                    // indices 9 to 17 are taken and repeatNum becomes 2.
                    if (length - repeatNum * 9 >= 9) {
                        for (int i = 0; i < 9; i++) {
                            tempList.add(mList.get(repeatNum * 9 + i));
                        }
                        repeatNum++;
                    } else {
                        // The list is used up exactly, for example 18 entries with repeatNum 2: 18
                        // - 18 = 0, so the first nine are shown again and paging restarts at
                        // repeatNum 1.
                        if (length - repeatNum * 9 == 0) {
                            if (length < 9) {
                                repeatNum = 1;
                            } else {
                                for (int i = 0; i < 9; i++) {
                                    tempList.add(mList.get(i));
                                }
                                repeatNum = 1;
                            }

                        } else {
                            // A partial page remains, for example 20 entries with repeatNum 2
                            // gives indices 18 and 19. repeatNum stays 2, and with picNum then 2,
                            // set 2's listener replays the whole list and resets repeatNum.
                            for (int i = 0; i < length - repeatNum * 9; i++) {
                                tempList.add(mList.get(repeatNum * 9 + i));
                            }
                        }
                    }
                    // playAnimation sets picNum to this page's size, which picks the listener that
                    // ends the next round.
                    playAnimation(tempList);
                }


            }

            @Override
            public void onAnimationCancel(Animator animation) {
                isCancel9 = true;
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

    }

    /**
     * The slideshow stops with its view: the running sets are cancelled, and a set whose deferred
     * start still comes ends on a null view, so playAnimation chains no further round.
     */
    @Override
    public void onDestroyView() {
        // Only mImage1 is cleared, which is enough because playAnimation returns when any of the
        // nine views is null.
        mImage1 = null;
        // Cancelling a running set sets its flag through onAnimationCancel, so the end callbacks
        // that follow chain nothing.
        animatorSet1.cancel();
        animatorSet2.cancel();
        animatorSet3.cancel();
        animatorSet4.cancel();
        animatorSet5.cancel();
        animatorSet6.cancel();
        animatorSet7.cancel();
        animatorSet8.cancel();
        animatorSet9.cancel();
        super.onDestroyView();
    }

    /**
     * Starts one round: hides all nine views, loads entry i into view i+1 for up to nine entries,
     * and posts a start of the matching set 50 ms later. picNum is stored before the early
     * returns, so even a skipped round changes which listener would chain. The method is private
     * and called only from initView and the end listeners; when a round is skipped here, no set is
     * started and that round produces no further end callback.
     */
    private void playAnimation(List<String> goodsIcons) {
        picNum = goodsIcons.size();
        if (isHidden()) {
            return;
        }
        if (mImage1 == null || mImage2 == null || mImage3 == null || mImage4 == null || mImage5 == null || mImage6 == null
                || mImage7 == null || mImage8 == null || mImage9 == null) {
            return;
        }
        // Every view starts hidden and onAnimationStart shows it again, so views past the entry
        // count stay gone for this round.
        mImage1.setVisibility(View.GONE);
        mImage2.setVisibility(View.GONE);
        mImage3.setVisibility(View.GONE);
        mImage4.setVisibility(View.GONE);
        mImage5.setVisibility(View.GONE);
        mImage6.setVisibility(View.GONE);
        mImage7.setVisibility(View.GONE);
        mImage8.setVisibility(View.GONE);
        mImage9.setVisibility(View.GONE);

        // Each block below runs only when the list is long enough, so a four-entry list fills
        // views 1 to 4 and leaves sets 5 to 9 idle.
        if (goodsIcons.size() > 0) {
            FrescoUtil.display(mImage1, goodsIcons.get(0), true);
            // A set still fading from the previous round is cancelled first; its flag then stops
            // its end callback from chaining, and the posted start runs it again from the
            // beginning.
            if (animatorSet1.isRunning()) {
                animatorSet1.cancel();
            }
            // The start is posted 50 ms later on a Handler bound to the calling thread's Looper;
            // the view stays hidden until then.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    animatorSet1.start();
                }
            }, 50);

        }
        if (goodsIcons.size() > 1) {
            FrescoUtil.display(mImage2, goodsIcons.get(1), true);
            if (animatorSet2.isRunning()) {
                animatorSet2.cancel();
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    animatorSet2.start();
                }
            }, 50);
        }

        if (goodsIcons.size() > 2) {
            FrescoUtil.display(mImage3, goodsIcons.get(2), true);
            if (animatorSet3.isRunning()) {
                animatorSet3.cancel();
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    animatorSet3.start();
                }
            }, 50);

        }
        if (goodsIcons.size() > 3) {
            FrescoUtil.display(mImage4, goodsIcons.get(3), true);
            if (animatorSet4.isRunning()) {
                animatorSet4.cancel();
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    animatorSet4.start();
                }
            }, 50);

        }
        if (goodsIcons.size() > 4) {
            FrescoUtil.display(mImage5, goodsIcons.get(4), true);
            if (animatorSet5.isRunning()) {
                animatorSet5.cancel();
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    animatorSet5.start();
                }
            }, 50);

        }

        if (goodsIcons.size() > 5) {
            FrescoUtil.display(mImage6, goodsIcons.get(5), true);
            if (animatorSet6.isRunning()) {
                animatorSet6.cancel();
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    animatorSet6.start();
                }
            }, 50);

        }
        if (goodsIcons.size() > 6) {
            FrescoUtil.display(mImage7, goodsIcons.get(6), true);
            if (animatorSet7.isRunning()) {
                animatorSet7.cancel();
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    animatorSet7.start();
                }
            }, 50);
        }
        if (goodsIcons.size() > 7) {
            FrescoUtil.display(mImage8, goodsIcons.get(7), true);
            if (animatorSet8.isRunning()) {
                animatorSet8.cancel();
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    animatorSet8.start();
                }
            }, 50);
        }
        // View 9 and set 9 are used only for a ninth entry, which is what hands paging of long
        // lists to set 9's listener.
        if (goodsIcons.size() > 8) {
            FrescoUtil.display(mImage9, goodsIcons.get(8), true);
            if (animatorSet9.isRunning()) {
                animatorSet9.cancel();
            }
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    animatorSet9.start();
                }
            }, 50);
        }

    }
}
