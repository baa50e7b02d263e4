package rows

/** The switch row (app.table.items.SwitchItem) under the name the profile table builds it by. */
typealias SwitchTableItem = app.table.items.SwitchItem
