/*
 * Builds the calculator view from a SteamViewModel scoped to this fragment. Each input row gets
 * fresh spinner adapters fed by its CalculatorState, and a RecyclerView adapter shows the result
 * rows and the refractive-index row. The options menu replaces this screen with settings or info
 * and puts it on the back stack. When RatePrompt says so, one dialog view walks through two yes/no
 * steps; the final answer is stored and may open an email or a store page.
 */
package ru.midavex.steamcalculator;

import android.arch.lifecycle.LifecycleOwner;
import android.arch.lifecycle.ViewModelProvider;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import org.jetbrains.anko.support.v4.SupportIntentsKt;

import ru.midavex.steamcalculator.adapter.DetailedSelectableItem;
import ru.midavex.steamcalculator.adapter.ItemsAdapter;
import ru.midavex.steamcalculator.adapter.SelectableItem;
import ru.midavex.steamcalculator.binding.AbstractCalculatorBinding;
import ru.midavex.steamcalculator.binding.DialogYesnoBinding;
import ru.midavex.steamcalculator.binding.FragmentSteamBinding;
import ru.midavex.steamcalculator.di.Injectable;
import ru.midavex.steamcalculator.vm.CalculatorState;
import ru.midavex.steamcalculator.vm.MapViewModelFactory;
import ru.midavex.steamcalculator.vm.RatePrompt;
import ru.midavex.steamcalculator.vm.SteamViewModel;

/**
 * The calculator screen: the two input rows and the result list, the options menu that opens the
 * settings and the info screen, and the rating prompt.
 */
public final class CalculatorFragment extends Fragment implements Injectable {
    SharedPreferences sharedPreferences;
    CalculatorViewModel helper;
    /**
     * Must be set before onCreateView runs, because onCreateView hands it to ViewModelProvider to
     * build SteamViewModel.
     */
    MapViewModelFactory viewModelFactory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are never invoked for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view model is scoped to the fragment, not to its view, so the same SteamViewModel
        // and its observers survive when the view is rebuilt.
        SteamViewModel steamViewModel = new ViewModelProvider(this, viewModelFactory).get(SteamViewModel.class);
        // Observers tied to the view lifecycle stop when the view is destroyed, so a rebuilt view
        // does not pile up duplicate observers.
        LifecycleOwner owner = getViewLifecycleOwner();
        FragmentSteamBinding binding = FragmentSteamBinding.inflate(inflater, container, false);
        // Lets the data-binding expressions observe LiveData and refresh when it changes.
        binding.setLifecycleOwner(owner);
        bindInput(binding.quantityFirst, steamViewModel.getQuantityFirst(), owner);
        bindInput(binding.quantitySecond, steamViewModel.getQuantitySecond(), owner);
        binding.setViewModel(steamViewModel);
        ItemsAdapter adapter = new ItemsAdapter(owner);
        adapter.setItems(steamViewModel.getResults());
        adapter.setViewModel(steamViewModel.getRefractiveIndex());
        binding.quantityValues.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        binding.quantityValues.setAdapter(adapter);
        // This check runs on every view creation; showRateDialog records the request before any
        // answer is given, so dismissing the dialog still counts as a request.
        if (RatePrompt.INSTANCE.shouldShowRateDialog(inflater.getContext())) showRateDialog(inflater);
        return binding.getRoot();
    }

    /**
     * Each row gets its own adapters, which are refilled whenever the state publishes new quantity
     * choices or unit names.
     */
    private void bindInput(AbstractCalculatorBinding binding, CalculatorState state, LifecycleOwner owner) {
        DetailedSelectableItem quantities = new DetailedSelectableItem(getContext());
        SelectableItem units = new SelectableItem(getContext());
        binding.setQuantityAdapter(quantities);
        binding.setUnitAdapter(units);
        state.getQuantityChoices().observe(owner, quantities::setItems);
        state.getUnitNames().observe(owner, units::setItems);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.main, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menuSettings) return open(new SettingsFragment());
        if (item.getItemId() == R.id.menuInfo) return open(new InfoFragment());
        return super.onOptionsItemSelected(item);
    }

    private boolean open(Fragment screen) {
        // Adding to the back stack means Back returns to the calculator rather than leaving the
        // activity.
        requireFragmentManager().beginTransaction().replace(R.id.fragmentContainer, screen).addToBackStack(null).commit();
        // Returning true marks the menu item as handled.
        return true;
    }

    /**
     * Asks whether the user likes the app, then either to rate it on the store or to write what
     * to improve; each answer is stored for RatePrompt's next decision.
     */
    private void showRateDialog(LayoutInflater inflater) {
        Context context = inflater.getContext();
        RatePrompt.INSTANCE.recordRateRequest(context);
        DialogYesnoBinding binding = DialogYesnoBinding.inflate(inflater, null, false);
        // The dialog is shown first; each ask call then rewrites the same bound view, so the
        // questions change in place without a new dialog.
        AlertDialog dialog = new AlertDialog.Builder(context).setView(binding.getRoot()).show();
        // The left button is always the negative answer. The outcomes are: liked and rated gives
        // (true, true), liked but declined gives (false, true), disliked and sent feedback gives
        // (true, false), and disliked and declined gives (false, false).
        ask(binding, getString(R.string.rateLikeQuestion, getString(R.string.app_name)), R.string.rateNo, R.string.rateYes,
                no -> ask(binding, getString(R.string.rateFeedbackQuestion), R.string.rateDecline, R.string.rateAccept,
                        decline -> answer(dialog, false, false),
                        accept -> {
                            answer(dialog, true, false);
                            // Opens an email with the feedback subject and an empty body; the
                            // boolean result is ignored.
                            SupportIntentsKt.email(this, getString(R.string.contactUsEmail),
                                    getString(R.string.feedbackSubject, getString(R.string.app_name)), "");
                        }),
                yes -> ask(binding, getString(R.string.rateStoreQuestion), R.string.rateDecline, R.string.rateAccept,
                        decline -> answer(dialog, false, true),
                        accept -> {
                            answer(dialog, true, true);
                            // The store address is built from this app's package name.
                            SupportIntentsKt.browse(this, getString(R.string.rateStoreUrl, context.getPackageName()), false);
                        }));
    }

    private static void ask(DialogYesnoBinding binding, String text, int left, int right,
                            View.OnClickListener onLeft, View.OnClickListener onRight) {
        binding.setText(text);
        binding.leftButton.setText(left);
        binding.rightButton.setText(right);
        binding.setLeftClickListener(onLeft);
        binding.setRightClickListener(onRight);
    }

    private void answer(AlertDialog dialog, boolean success, boolean positive) {
        RatePrompt.INSTANCE.saveRateResult(dialog.getContext(), success, positive);
        dialog.dismiss();
    }
}
