/*
 * A test helper that starts MainActivity and finds its widgets by walking the view tree, so tests
 * address rows by position or by shown name rather than by id. Background work is awaited by
 * polling: waitFor idles the main looper and sleeps in 10 ms steps until a condition holds, while
 * settle runs a fixed number of rounds. The lookups assume a fixed layout: fragmentContainer's
 * first child holds the input rows inside its own first child, and each result row ends with its
 * value text and a unit spinner.
 */
package ru.midavex.steamcalculator;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static android.os.Looper.getMainLooper;

/** Drives the calculator screen as a user would, for the tests and the start. */
final class Screen {
    final ActivityController<MainActivity> controller;
    final MainActivity activity;

    Screen() {
        this(0);
    }

    /** Starts the app as installed that many days ago. */
    Screen(int installedDaysAgo) {
        App app = (App) RuntimeEnvironment.getApplication();
        // This is set before the activity is built, so whatever reads the install time at start
        // sees the chosen age. The 24L makes the product a long; three days gives 259,200,000 ms.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime =
                System.currentTimeMillis() - installedDaysAgo * 24L * 60 * 60 * 1000;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Construction returns only once result rows exist and the first input has text, so tests
        // start on a filled screen.
        waitFor(() -> rows().getChildCount() > 0 && !text(input(0)).isEmpty());
    }

    /** Runs the main looper until the condition holds; the database works on other threads. */
    static void waitFor(BooleanSupplier condition) {
        // There are at most 500 rounds of about 10 ms sleep each, roughly five seconds. The final
        // assert checks the condition once more after the last sleep.
        for (int i = 0; i < 500; i++) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out", condition.getAsBoolean());
    }

    static void settle() {
        for (int i = 0; i < 30; i++) {
            shadowOf(getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // One more idle after the last sleep runs anything posted during it.
        shadowOf(getMainLooper()).idle();
    }

    /** Closes the app and opens it again on the same database file. */
    Screen restart() {
        // The old activity is destroyed and a new Dagger component is injected into the app before
        // a fresh Screen, with install age 0, is built on the same database file.
        controller.pause().stop().destroy();
        App app = (App) RuntimeEnvironment.getApplication();
        ru.midavex.steamcalculator.di.DaggerAppComponent.builder().setApplication(app).build().inject(app);
        return new Screen();
    }

    /** Picks an item of a spinner by the text it shows, as a tap in its list does. */
    static void choose(Spinner spinner, String item) {
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            if (spinner.getAdapter().getItem(i).toString().equals(item)) {
                spinner.setSelection(i);
                // The item-selected listener is invoked directly after setSelection, so the app
                // reacts as to a tap rather than relying on setSelection to deliver the event.
                spinner.getOnItemSelectedListener().onItemSelected(spinner, spinner.getSelectedView(), i, spinner.getItemIdAtPosition(i));
                settle();
                return;
            }
        }
        throw new AssertionError("no item " + item);
    }

    static String chosen(Spinner spinner) {
        return spinner.getSelectedItem().toString();
    }

    RecyclerView rows() {
        return activity.findViewById(R.id.steam_quantityValues);
    }

    /** The input rows, each a quantity spinner, a value field and a unit spinner. */
    ViewGroup inputRow(int index) {
        ViewGroup inputs = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.fragmentContainer)).getChildAt(0);
        return (ViewGroup) ((ViewGroup) inputs.getChildAt(0)).getChildAt(index);
    }

    EditText input(int index) {
        return find(inputRow(index), EditText.class).get(0);
    }

    Spinner quantitySpinner(int index) {
        return find(inputRow(index), Spinner.class).get(0);
    }

    Spinner unitSpinner(int index) {
        return find(inputRow(index), Spinner.class).get(1);
    }

    void type(int index, String value) {
        input(index).setText(value);
        settle();
    }

    /** The result row of a quantity, by the name it shows. */
    View resultRow(String name) {
        RecyclerView rows = rows();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // Each position is scrolled to and laid out at a fixed 1080×1920 so that its view
            // holder is bound. Positions still without a holder return null and are skipped.
            rows.scrollToPosition(i);
            rows.measure(0, 0);
            rows.layout(0, 0, 1080, 1920);
            RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(i);
            if (holder != null && texts(holder.itemView).contains(name)) return holder.itemView;
        }
        throw new AssertionError("no row " + name);
    }

    /** The number a result row shows, NaN for an empty value. */
    double value(String name) {
        List<TextView> texts = find(resultRow(name), TextView.class);
        // The last TextView under a row is taken to be the unit spinner's shown item, so the value
        // is the one before it.
        return number(text(texts.get(texts.size() - 2)));
    }

    Spinner unitOf(String name) {
        List<Spinner> spinners = find(resultRow(name), Spinner.class);
        // The unit spinner is the last spinner in the row; the refractive-index row also holds a
        // wavelength-unit spinner before it.
        return spinners.get(spinners.size() - 1);
    }

    static double number(String shown) {
        // Empty text becomes NaN, and any other non-numeric text makes parseDouble throw
        // NumberFormatException.
        return shown.isEmpty() ? Double.NaN : Double.parseDouble(shown);
    }

    static String text(TextView view) {
        return view.getText().toString();
    }

    /** Every shown text under a view, spinners' chosen items included. */
    static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        for (TextView text : find(view, TextView.class)) {
            // The isShown filter applies only to views attached to a window; a detached view has
            // no window token and yields all its texts.
            if (text.isShown() || view.getWindowToken() == null) texts.add(text(text));
        }
        return texts;
    }

    static <T extends View> List<T> find(View view, Class<T> type) {
        List<T> found = new ArrayList<>();
        // The search is depth-first with the view itself first, so index 0 is the first match in
        // tree order.
        if (type.isInstance(view)) found.add(type.cast(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) found.addAll(find(((ViewGroup) view).getChildAt(i), type));
        }
        return found;
    }
}
