/*
 * Animates the visible children of a vertical list between their normal positions and a single row
 * that starts at the first child's screen position, each child scaled to the first child's size. A
 * capture step builds one ItemSnapshot per child with its original x/y and the shared target
 * origin and size. animateToListLayout and animateToOriginalLayout then drive every child's
 * ViewPropertyAnimator over 500 ms toward the row or back, reading only those snapshots.
 * switchLayout picks the direction by whether snapshots exist, and both animate methods need them
 * filled first.
 */
package com.evtatra.main.explore;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewPropertyAnimator;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import callback.AnimationCallback;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;

public class MyListLayoutManager extends LinearLayoutManager {

    /**
     * Null until a capture fills it with one entry per child; nothing in this class empties it or
     * sets it back to null, so once it is filled, switchLayout takes the restore branch on every
     * later call.
     */
    public ArrayList<ItemSnapshot> snapshots;

    public MyListLayoutManager(Context context) {
        super(context, RecyclerView.VERTICAL, false);
    }

    //把每个子视图移到以第一个视图为起点的横向排列位置，并缩放到第一个视图的大小
    public final void animateToListLayout(AnimationCallback callback) {
        // Requires snapshots from an earlier capture; the loop index i doubles as the child's slot
        // in the row.
        for (int i = 0; i < snapshots.size(); i++) {
            ItemSnapshot snapshot = snapshots.get(i);

            ViewPropertyAnimator viewAnimator = snapshot.view.animate();

            //计算我们需要应用的动画属性
            int height = snapshot.view.getHeight();
            int width = snapshot.view.getWidth();
            // Row position: with a first view 200 px wide at screen x 40, the child at i = 2 goes
            // to screen x 40 + 200 * 2 = 440, converted to the parent's coordinates.
            int[] parentPosition = new int[2];
            ((View) snapshot.view.getParent()).getLocationOnScreen(parentPosition);
            int x = snapshot.width * i + snapshot.screenX - parentPosition[0];
            int y = snapshot.screenY - parentPosition[1];
            // Scale turns the child's own size into the first view's size: a 400 px wide child
            // under a 200 px wide first view gets scaleX 0.5.
            float scaleX = (float) snapshot.width / width;
            float scaleY = (float) snapshot.height / height;

            //设置动画属性
            viewAnimator.x(x);
            viewAnimator.y(y);
            viewAnimator.scaleX(scaleX);
            viewAnimator.scaleY(scaleY);
            // Each child gets its own listener, so with three children the callback's start and
            // onEnd each run three times.
            viewAnimator
                    .setDuration(500)
                    .setListener(new ExpandAnimatorListener(callback, viewAnimator))
                    .start();
        }
    }

    //记录所有子视图的位置，然后开始排列动画
    public final void captureAndAnimateToListLayout(@NotNull LinearLayoutManager layoutManager, AnimationCallback callback) {
        //没有子视图时直接结束
        View firstView = layoutManager.getChildAt(0);
        // With no children, onEnd runs at once with no start, and on this path callback must not
        // be null, unlike in the listeners.
        if (firstView == null) {
            callback.onEnd();
            return;
        }

        //首先得到第一个视图在屏幕上的位置
        int[] position = new int[2];
        firstView.getLocationOnScreen(position);

        //目标尺寸取第一个视图的高度和宽度
        int height = firstView.getHeight();
        int width = firstView.getWidth();

        //记录每个子视图的位置
        snapshots = new ArrayList<>();
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);

            //这些是您将使用的属性
            // 为动画。
            ItemSnapshot itemSnapshot = new ItemSnapshot();
            itemSnapshot.view = view;

            view.getHeight();
            view.getWidth();

            //子视图原来的位置
            itemSnapshot.originalX = (int) view.getX();
            itemSnapshot.originalY = (int) view.getY();

            //目标位置以第一个视图在屏幕上的位置为起点
            itemSnapshot.screenX = position[0];
            itemSnapshot.screenY = position[1];

            itemSnapshot.height = height;
            itemSnapshot.width = width;

            snapshots.add(itemSnapshot);
        }

        //开始动画
        animateToListLayout(callback);
    }

    //恢复到原来的位置和大小
    public final void animateToOriginalLayout(AnimationCallback callback) {
        // Returns each child to its recorded x/y and to scale 1, which undoes both the row
        // placement and the scaling set by switchLayout.
        for (int i = 0; i < snapshots.size(); i++) {
            ItemSnapshot snapshot = snapshots.get(i);

            ViewPropertyAnimator viewAnimator = snapshot.view.animate();

            //在动画师上设置属性
            viewAnimator.x(snapshot.originalX);
            viewAnimator.y(snapshot.originalY);
            viewAnimator.scaleX(1.0f);
            viewAnimator.scaleY(1.0f);
            viewAnimator
                    .setDuration(500)
                    .setListener(new RestoreAnimatorListener(callback, viewAnimator))
                    .start();
        }
    }

    //切换布局
    public final void switchLayout(@NotNull LinearLayoutManager layoutManager, AnimationCallback callback) {
        //如果有快照，我们正在重新配置到原始布局
        if (snapshots != null && snapshots.size() > 0) {
            animateToOriginalLayout(callback);
        } else {
            //没有快照时，先把子视图放到排列后的位置，再动画回原位
            View firstView = layoutManager.getChildAt(0);
            if (firstView == null) {
                callback.onEnd();
                return;
            }

            //首先得到第一个视图在屏幕上的位置
            int[] position = new int[2];
            firstView.getLocationOnScreen(position);

            //目标尺寸取第一个视图的高度和宽度
            int height = firstView.getHeight();
            int width = firstView.getWidth();

            //记录每个子视图的位置
            snapshots = new ArrayList<>();
            for (int i = 0; i < getChildCount(); i++) {
                View view = getChildAt(i);

                //这些是您将使用的属性
                //为动画。
                ItemSnapshot itemSnapshot = new ItemSnapshot();
                int childHeight = view.getHeight();
                int childWidth = view.getWidth();

                //子视图原来的位置
                itemSnapshot.originalX = (int) view.getX();
                itemSnapshot.originalY = (int) view.getY();

                //目标位置以第一个视图在屏幕上的位置为起点
                itemSnapshot.screenX = position[0];
                itemSnapshot.screenY = position[1];

                itemSnapshot.height = height;
                itemSnapshot.width = width;

                //先直接放到排列后的位置和大小
                // Screen positions converted to the parent's coordinates.
                int[] parentPosition = new int[2];
                ((View) view.getParent()).getLocationOnScreen(parentPosition);
                // Children jump to their row slot without animation, and then
                // animateToOriginalLayout moves them back, so the list appears to unfold from the
                // row; a 200x100 first view and a 200x300 child give scaleY 100/300, about 0.33.
                view.setY(position[1] - parentPosition[1]);
                view.setX(itemSnapshot.screenX + itemSnapshot.width * i - parentPosition[0]);
                view.setScaleX((float) width / childWidth);
                view.setScaleY((float) height / childHeight);

                itemSnapshot.view = view;
                snapshots.add(itemSnapshot);
            }

            //开始动画
            animateToOriginalLayout(callback);
        }
    }

    public MyListLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    //单个子视图的位置和尺寸
    public final class ItemSnapshot {
        public int originalX;
        public int originalY;
        public int screenX;
        public int screenY;

        public int height;
        public int width;

        public View view;
    }
}
