package rs.torsalix.corelibrary.controls;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import java.text.MessageFormat;

import rs.torsalix.corelibrary.R;

/**
 * Label that appends " *" to its text. It turns red when ErrorProperty is non-empty.
 */
public class DexRequiredTextView extends AppCompatTextView {
    //region Fields
    private String errorProperty;
    private boolean appendingMarker;
    //endregion Fields

    //region Setters & Getters
    public String getErrorProperty() {
        return this.errorProperty;
    }

    public void setErrorProperty(String value) {
        this.errorProperty = value;

        // Null or empty selects the OK colour.
        if (this.errorProperty != null && !this.errorProperty.isEmpty())
            this.setTextColor(ContextCompat.getColor(this.getContext(), R.color.colorRed));
        else
            this.setTextColor(ContextCompat.getColor(this.getContext(), R.color.colorLabelOk));
    }
    //endregion Setters & Getters

    //region Constructor
    public DexRequiredTextView(Context context) {
        super(context);
    }

    public DexRequiredTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Init(attrs);
    }

    public DexRequiredTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Init(attrs);
    }
    //endregion Constructor

    //region Base
    @Override
    protected void onTextChanged(CharSequence text, int start, int before, int after) {
        // This fires whenever non-empty text is set, e.g. "Name" becomes "Name *".
        // The nested setText runs with appendingMarker set, so it does not recurse.
        if (!this.appendingMarker && after > 0) {
            this.appendingMarker = true;
            try {
                this.setText(MessageFormat.format("{0} *", text));
            } finally {
                this.appendingMarker = false;
            }
        }
    }
    //endregion Base

    //region Private
    private void Init(AttributeSet attrs) {
        TypedArray themedAttributes = this.getContext().obtainStyledAttributes(attrs, R.styleable.DexRequiredTextView);
        this.setErrorProperty(themedAttributes.getString(R.styleable.DexRequiredTextView_ErrorProperty));
        themedAttributes.recycle();
    }
    //endregion Private
}
