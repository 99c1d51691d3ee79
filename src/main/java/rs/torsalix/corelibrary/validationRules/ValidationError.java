/*
 * Serializable holder of one severity code and message; a new instance starts at severity 0 with
 * an empty message, the state ValidationRule sets for a passed rule.
 */
package rs.torsalix.corelibrary.validationRules;

import java.io.Serializable;

public class ValidationError implements Serializable
{
    private int SeverityType;
    private String ErrorMessage;

    public ValidationError()
    {
        SeverityType = 0;
        ErrorMessage = "";
    }

    public String getErrorMessage()
    {
        return ErrorMessage;
    }

    public int getSeverityType()
    {
        return SeverityType;
    }


    public void setErrorMessage(String errorMessage)
    {
        ErrorMessage = errorMessage;
    }

    public void setSeverityType(int severityType)
    {
        SeverityType = severityType;
    }
}
