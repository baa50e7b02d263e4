/*
 * Holds the views of a screen with a search input and two titled grids for a PostTagsViewModel,
 * with binding left to a subclass through setViewModel(). The constructor stores each view once
 * under a primary name and again under an alias name, so both sets of fields point at the same
 * eleven views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.renmetix.androidcore.grid.StandardGridView;

import app.posttags.PostTagsViewModel;

public abstract class GridScreenBinding2
        extends S1.GeneratedBindingBase
        {

    public static final int STATE_DEFAULT =
            0;

    /**
     * Left for the subclass to fill; nothing here reads or writes it.
     */
    public PostTagsViewModel viewModel;

    public final CoordinatorLayout coordinatorRoot;

    public final ConstraintLayout contentLayout;

    public final ImageButton backButton;

    public final EditText searchInput;

    public final TextView titleText;

    public final StandardGridView firstGrid;

    public final View firstDivider;

    public final TextView sectionTitle;

    public final StandardGridView secondGrid;

    public final View secondDivider;

    public final TextView footerText;

    /**
     * The same views under the names DefaultCollapsingNavbarBinding reads them by: root, content
     * layout, back button, search input, title, the two grids with their dividers and titles.
     */
    public final CoordinatorLayout coordinator;
    public final ConstraintLayout rootLayout;
    public final ImageButton iconButton;
    public final EditText inputField;
    public final TextView headerText;
    public final StandardGridView firstSectionGrid;
    public final View firstSectionSeparator;
    public final TextView firstSectionTitle;
    public final StandardGridView secondSectionGrid;
    public final View secondSectionSeparator;
    public final TextView secondSectionTitle;

    /**
     * Parameter names do not describe their roles; only the assignment order matters: coordinator,
     * content layout, back button, search input, title, first grid, first divider, section title,
     * second grid, second divider, footer text.
     */
    public GridScreenBinding2 (androidx.databinding.DataBindingComponent localLiteral, View object2, final CoordinatorLayout isExpand, final ConstraintLayout id, final ImageButton backButtonView, final EditText localAnnotatedString, final TextView targetSdkVersion, final StandardGridView isAppWebView, final View versionCode, final TextView extendedName, final StandardGridView exportAppToken, final View exportAppEmail, final TextView theme)
            {
        // Passes 3 with the root view and component to the base constructor.
        super (
                3, object2, localLiteral);

        coordinatorRoot =
                isExpand;

        contentLayout =
                id;

        backButton =
                backButtonView;

        searchInput =
                localAnnotatedString;

        titleText =
                targetSdkVersion;

        firstGrid =
                isAppWebView;

        firstDivider =
                versionCode;

        sectionTitle =
                extendedName;

        secondGrid =
                exportAppToken;

        secondDivider =
                exportAppEmail;

        footerText =
                theme;
        // The aliases are assigned after the primary fields so each copies a reference already
        // set. The naming shifts in the second group: sectionTitle becomes firstSectionTitle, and
        // footerText becomes secondSectionTitle.
        coordinator = coordinatorRoot;
        rootLayout = contentLayout;
        iconButton = backButton;
        inputField = searchInput;
        headerText = titleText;
        firstSectionGrid = firstGrid;
        firstSectionSeparator = firstDivider;
        firstSectionTitle = sectionTitle;
        secondSectionGrid = secondGrid;
        secondSectionSeparator = secondDivider;
        secondSectionTitle = footerText;
    }

    /**
     * Abstract; the subclass decides whether viewModel is stored and which views a new model
     * updates.
     */
    public abstract void setViewModel (PostTagsViewModel postModel);
}
