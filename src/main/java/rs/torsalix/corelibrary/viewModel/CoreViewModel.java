package rs.torsalix.corelibrary.viewModel;

import android.content.Context;

import androidx.databinding.BaseObservable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rs.torsalix.corelibrary.entity.IEntity;
import rs.torsalix.corelibrary.utils.ReflectionHelper;
import rs.torsalix.corelibrary.validationRules.ValidationRule;

/**
 * Base of the bound view models. Rules are registered once per class and name a property; each
 * instance keeps its own results, so two live instances of one class do not share errors.
 */
public abstract class CoreViewModel extends BaseObservable implements Serializable
{
    private static final Map<Class<?>, List<ValidationRule>> sValidationRules = new HashMap<>();

    // Context is not Serializable, so it is null after the view model passes through a Bundle.
    public transient Context mContext;

    // Property name -> message of its failed rule, or "" when the rule passed.
    private final LinkedHashMap<String, String> mErrors = new LinkedHashMap<>();

    public CoreViewModel(Context context)
    {
        mContext = context;
    }

    public static void addValidationRule(Class<? extends CoreViewModel> viewModelClass, ValidationRule rule)
    {
        synchronized (sValidationRules) {
            List<ValidationRule> rules = sValidationRules.get(viewModelClass);
            if (rules == null) {
                rules = new ArrayList<>();
                sValidationRules.put(viewModelClass, rules);
            }
            rules.add(rule);
        }
    }

    private List<ValidationRule> getRules()
    {
        List<ValidationRule> rules = sValidationRules.get(getClass());
        return rules == null ? new ArrayList<>() : rules;
    }

    /**
     * "" runs every rule of this class, a property name only the rules of that property. A full
     * run also refreshes the bound views, so the error labels show the new state.
     */
    public boolean validateRules(String propertyName)
    {
        boolean result = true;
        List<String> failed = new ArrayList<>();
        for (ValidationRule rule : getRules()) {
            if (propertyName.isEmpty() || rule.getmPropertyName().equals(propertyName)) {
                boolean valid = rule.ValidateRule(this);
                // The rule keeps its last message after a pass, so only a failure copies it.
                if (!failed.contains(rule.getmPropertyName()))
                    mErrors.put(rule.getmPropertyName(), valid ? "" : rule.getmError().getErrorMessage());
                if (!valid)
                    failed.add(rule.getmPropertyName());
                result &= valid;
            }
        }
        if (propertyName.isEmpty())
            notifyChange();

        return result;
    }

    public String getError(String propertyName)
    {
        String error = mErrors.get(propertyName);
        return error == null ? "" : error;
    }

    /**
     * Messages of the failed rules in registration order, one a line; "" when all passed.
     */
    public String getErrors()
    {
        StringBuilder errors = new StringBuilder();
        List<String> seen = new ArrayList<>();
        for (ValidationRule rule : getRules()) {
            if (seen.contains(rule.getmPropertyName()))
                continue;
            seen.add(rule.getmPropertyName());
            String error = getError(rule.getmPropertyName());
            if (!error.isEmpty()) {
                if (errors.length() > 0)
                    errors.append("\n");
                errors.append(error);
            }
        }
        return errors.toString();
    }

    /**
     * Revalidates the named property, then notifies its binding id.
     */
    public void notifyPropertyChanged(String propertyName, int fieldId)
    {
        validateRules(propertyName);
        notifyPropertyChanged(fieldId);
    }

    /**
     * Copies fields whose names match ignoring case; setters and notifications are not used.
     */
    public void loadFromEntity(IEntity entity)
    {
        ReflectionHelper.MapCopy(entity, this);
    }

    public abstract void clear(Object id);
}
