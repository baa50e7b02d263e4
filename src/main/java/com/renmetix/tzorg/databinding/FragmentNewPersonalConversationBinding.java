package com.renmetix.tzorg.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.reddit.indicatorfastscroll.FastScrollerThumbView;
import com.reddit.indicatorfastscroll.FastScrollerView;

import profile2.NewPersonalConversationViewModel;

/**
 * Binding base of fragment_new_personal_conversation: the list of profiles to start a personal
 * conversation with, and its fast scroller with the scroller's thumb. NewPersonalConversationBinding
 * is the layout's binding.
 */
public abstract class FragmentNewPersonalConversationBinding extends S1.GeneratedBindingBase {
    public final RecyclerView profilesList;
    public final FastScrollerView fastscroller;
    public final FastScrollerThumbView fastScrollerThumb;
    protected NewPersonalConversationViewModel mViewModel;

    protected FragmentNewPersonalConversationBinding(Object bindingComponent, View root, RecyclerView profilesList,
            FastScrollerView fastscroller, FastScrollerThumbView fastScrollerThumb) {
        super(0, root, bindingComponent);
        this.profilesList = profilesList;
        this.fastscroller = fastscroller;
        this.fastScrollerThumb = fastScrollerThumb;
    }

    public abstract void setViewModel(NewPersonalConversationViewModel viewModel);

    public NewPersonalConversationViewModel getViewModel() {
        return mViewModel;
    }
}
