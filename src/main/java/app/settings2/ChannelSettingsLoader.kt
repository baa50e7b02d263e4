/*
 * Builds the notification-channel settings sections and publishes them to the model. load reads
 * the model's channel IDs and keeps only the database channels whose ID string is among them. It
 * makes one checkbox row per channel: configurable channels start from the user's stored choice or
 * the configured default, and mandatory ones start checked and locked. When that yields no rows, a
 * placeholder section takes their place. A section with an app-settings switch is always added
 * last.
 */
package app.settings2

import app.json3.JsonMaps
import app.search2.RootContext
import app.lambda3.SwitchLambda
import app.settings.TableItem
import app.settings.TableSection
import app.table.items.ChannelSwitchItem
import app.table.items.LanguageCheckBoxItem
import utils.DrawableUtils
import i18n.StringKey

class ChannelSettingsLoader(
    private val settingsModel: PreferencesViewModel,
    private val repository: RootContext
  ) {
    suspend fun load() {
        val context = repository
        val sections = mutableListOf<TableSection>()
        if (settingsModel.repository.channelIds().isNotEmpty()) {
            val tmp = context.database.channelDao().getAllChannels()
            // Matching is by string, so channel.id goes through toString before the lookup; for
            // example, IDs ["3","5"] over channels 3, 4 and 5 keep 3 and 5.
            val channels = tmp.filter { channel ->
                settingsModel.repository.channelIds().contains(channel.id.toString())
            }
            val items = mutableListOf<TableItem>()
            // A configurable row starts from the current user's flag for the channel. With no
            // current user or a null flag, it uses that channel's defaultValue in channelDefaults,
            // keyed by ID, and otherwise false. For example, no stored flag and defaults
            // {"5":{"defaultValue":true}} check channel 5.
            channels.forEach { channel ->
                if (settingsModel.repository.isConfigurable(channel)) {
                    // configurable: the user's choice, else the channel's default
                    items.add(LanguageCheckBoxItem(
                        data = ChannelSettingsRow(channel.id.toString(), channel.localizedTitle(context.settingsManager) ?: "Channel", channel.id.toString()
                        ),
                        enabled = context.currentValue?.hasNotificationEnabledForChannelId(
                            channel.id
                        ) ?: (settingsModel.repository.channelDefaults()?.let { defaults ->
                            JsonMaps.valueAt(
                                channel.id.toString(),
                                defaults,
                                true
                            ).getAs(Map::class.java, true)
                        } ?.let { JsonMaps.valueAtPath("defaultValue", it, true).asBoolean() } ?: false ),
                        model = settingsModel).apply {
                        // Always true in this branch, so the row can be toggled; the mandatory
                        // branch below sets false.
                        enabledState.set(settingsModel.repository.isConfigurable(channel))
                    }
                    )
                } else {
                    // mandatory notifications are always on
                    items.add(
                        LanguageCheckBoxItem(
                            ChannelSettingsRow(
                                channel.id.toString(),
                                channel.localizedTitle(context.settingsManager) ?: "Channel",
                                channel.id.toString()
                            ),
                            enabled = true,
                            model = settingsModel
                        ).apply {
                            // Always false here, which keeps the checked row from being changed.
                            enabledState.set(settingsModel.repository.isConfigurable(channel))
                        }

                    )
                }
            }
            // A filter that matches no channels yields no rows, and the placeholder below is used
            // instead.
            if (items.isNotEmpty()) {

                sections.add(
                    TableSection(headerText = context.settingsManager
                        .translate(StringKey.NOTIFICATION_CHANNEL_SETTINGS_HEADER),
                        id = "channels",
                        model = settingsModel,
                        items = items))
            }

        }
        // Covers both an empty ID list and a list that matched no channel.
        if (sections.isEmpty()) {
            sections.add(     TableSection(
                headerText = context.settingsManager
                    .translate(StringKey.NOTIFICATION_CHANNEL_SETTINGS_HEADER),
                subtitle = "There is nothing to be set",
                model = settingsModel,
                items = emptyList()
            ))
        }

        sections.add(
            TableSection(
                model = settingsModel,
                items = listOf(ChannelSwitchItem(
                    model = settingsModel,
                    switchLambda = SwitchLambda(context, 28)).apply {
                    title.set(context.settingsManager.translate(StringKey.NOTIFICATION_CENTER_OPEN_APP_NOTIFICATION_SETTINGS))
                })
            )
        )

        // The whole list is set in one call, after every section is built.
        DrawableUtils.setValue(settingsModel.sections, sections)
    }

}
