/*
 * A StyleResolver for the PIN code section. It passes the context and two null arguments to the
 * parent, and it fixes the limits at minimum 3, maximum 10 and code length 6, which no constructor
 * argument can change.
 */
package app.auth2;

import app.search2.RootContext;

import app.style.SectionType;
import app.style.StyleResolver;

public final class PinCodeChallenge
extends
StyleResolver
{
    
    public final int minLength;
    
    public final int maxLength;
    
    public final int codeLength;
    
    public PinCodeChallenge(RootContext context)
    {
        super(context, null, null);
        int minLength = 3;
        int maxLength = 10;
        int codeLength = 6;
        {
            this.minLength = minLength;
            this.maxLength = maxLength;
            this.codeLength = codeLength;
        }
    }
    
    @Override
    public final SectionType getSectionType()
    {
        return SectionType.PIN_CODE;
    }
    
}
