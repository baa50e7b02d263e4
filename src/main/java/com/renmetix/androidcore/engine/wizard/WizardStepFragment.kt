package com.renmetix.androidcore.engine.wizard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.network.ConstantState
import app.network.ObservableValue
import app.navbar.NavBarStyle
import app.navbar.WizardNavBarConfig
import app.wizard.WizardStepHolder
import kotlin.LazyThreadSafetyMode
import kotlin.lazy

class WizardStepFragment: Fragment() {
    /**
     * NONE is enough because the step is only read from lifecycle callbacks on the main thread.
     */
    private val stateLazy = lazy(LazyThreadSafetyMode.NONE) { WizardStepHolder.of(this) }

    override fun onStart() {
        super.onStart()
        stateLazy.value.step.let { step ->
            val flow = step.flow!!

            // True when there is no previous step and the wizard cannot be dismissed
            val dismissTitle = step.flow!!.run {
                // If the current step is first, getOrNull(-1) is null. If it is not visible,
                // indexOf gives -1 and getOrNull(-2) is null too.
                !(visibleSteps().getOrNull(visibleSteps().indexOf(currentStep) - 1) != null ||
                        canBeDismissed())
            }

            val navBarState = WizardNavBarConfig(
                dismissTitle,
                // Every step's Next state is one of the app's live values.
                step.getNextEnabled() as ObservableValue<*>,
                // The last visible step's forward action finishes the wizard.
                ConstantState(flow.visibleSteps().lastOrNull() == step),
                flow::handleForwardNavigation,
                flow::handleBackNavigation,
                step.barTitle ?: step.title,
                step.isSkippable,
                null,
                NavBarStyle(step.context)
            )
            // The config is republished on every start, so returning to this step restores its own
            // bar.
            flow.navigator.value = navBarState

            step.onEnter()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // stepType is a layout resource, so each step chooses its own layout.
        return DataBindingUtil.inflate<ViewDataBinding>(inflater, stateLazy.value.step.stepType,
            container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            // 5 is the binding variable id of the step
            setVariable(5, stateLazy.value.step)
        }.root
    }
}
