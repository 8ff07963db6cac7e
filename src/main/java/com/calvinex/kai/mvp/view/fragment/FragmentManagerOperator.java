/*
 * Adds fragments to one container, or switches which fragment is shown there, using a
 * FragmentManager and container id fixed at construction; each call commits its own transaction.
 */
package com.calvinex.kai.mvp.view.fragment;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.List;

/**
 * Fragment管理器操作类
 */
public class FragmentManagerOperator {

    private FragmentManager mFragmentManager;
    private int mContainerId;

    public FragmentManagerOperator(FragmentManager pFragmentManager, int pContainerId) {
        mFragmentManager = pFragmentManager;
        mContainerId = pContainerId;
    }

    /**
     * 添加Fragment,若有重复会重复添加
     */
    public void add(Fragment pFragment) {
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        transaction.add(mContainerId, pFragment);
        // commit runs later on the main thread, so a changeFragment called right after may not
        // find this fragment in getFragments yet.
        transaction.commit();
    }

    /**
     * 切换Fragment
     */
    public void changeFragment(Fragment pFragment) {
        FragmentTransaction transaction = mFragmentManager
                .beginTransaction();
        // 通过管理器获取容器中所有的fragment并添加到集合中
        List<Fragment> allFragments = mFragmentManager.getFragments();
        // Every fragment the manager holds is hidden, so only the requested one remains visible
        // after the commit.
        for (Fragment fragment : allFragments) {
            transaction.hide(fragment);
        }
        // 若当前添加的Fragment不包含在所有Fragment中，则防止重复需要添加进去，否则直接显示
        if (!allFragments.contains(pFragment)) {
            transaction.add(mContainerId, pFragment);
        } else {
            transaction.show(pFragment);
        }
        transaction.commit();
    }
}
