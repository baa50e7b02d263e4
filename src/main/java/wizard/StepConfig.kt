package wizard

import app.style.StyleResolver

/** A wizard step's look: the style that its layout takes its colours from. */
class StepConfig(@JvmField val style: StyleResolver)
