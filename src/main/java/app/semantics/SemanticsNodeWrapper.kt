package app.semantics

import app.flow2.SemanticsRoot
import app.geometry.Bounds
import app.layout.rootCoordinatesOf
import app.layout.windowBoundsOf
import app.node.Coordinator
import app.node.TreeNode
import app.node.requireCoordinator
import app.shared.util.findDrawNode
import app.shared.util.findNodeCoordinator

/**
 * Wraps a TreeNode with its configuration. Virtual copies point back to the node that made them
 * through original.
 */
class SemanticsNodeWrapper(
  val rootNode: SemanticsRoot,
  val mergingEnabled: Boolean,
  val layoutNode: TreeNode,
  val config: SemanticsConfiguration
) {
    val nodeId: Int = layoutNode.id
    var isVirtual: Boolean = false
    var original: SemanticsNodeWrapper? = null

    /**
     * Return the children.
     * @param mergingEnabled whether to return the children even when the configuration
     * clears the semantics of its descendants.
     * @param virtualParent whether to add the virtual nodes built from this node's configuration.
     * @return list of children SemanticsNodes.
     */
    fun getChildren(
      mergingEnabled: Boolean = !this.mergingEnabled,
      virtualParent: Boolean = false
    ): List<SemanticsNodeWrapper> {
        // Order matters. A clear-and-set node returns no children unless merging is requested, and
        // this is checked before merging.
        return when {
            !mergingEnabled && config.isClearAndSetSemantics -> {
                emptyList()
            }
            isMergingSemantics -> {
                mutableListOf<SemanticsNodeWrapper>().also { collectMergedNodes(it) }
            }
            else -> {
                getChildList(virtualParent)
            }
        }
    }

    /**
     * Gathers descendants that merge their own semantics. A clear-and-set child is neither added
     * nor searched further.
     */
    fun collectMergedNodes(result: MutableList<SemanticsNodeWrapper>) {
        getChildList(virtualParent = false).forEach { child ->
            when {
                child.isMergingSemantics -> {
                    result += child
                }
                !child.config.isClearAndSetSemantics -> {
                    child.collectMergedNodes(result)
                }
            }
        }
    }

    /** Return the parent node, preferring a merging parent when merging is enabled.  */
    fun getMergingParent(): SemanticsNodeWrapper? {
        // A virtual node reports the node that created it as its parent.
        original?.let {
            return it
        }

        var node: TreeNode? = null
        // With merging on, the nearest ancestor matching SemanticsNodePredicate wins.
        if (mergingEnabled) {
            var parent = layoutNode.parent
            while (parent != null) {
                if (SemanticsNodePredicate(parent)) {
                    node = parent
                    break
                }
                parent = parent.parent
            }
        }
        // This also runs when merging is on but no ancestor matched. The result is null if the
        // walk reaches the root without a has(8) ancestor.
        if (node == null) {
            var parent = layoutNode.parent
            while (parent != null && !parent.nodes.has(8)) {
                parent = parent.parent
            }
            node = parent
        }
        return node?.findNodeCoordinator(mergingEnabled)
    }

    /** The NodeCoordinator associated with the represented SemanticsNode.  */
    val coordinator: Coordinator? get() {
        // Virtual nodes have no layout of their own, so they use the merging parent's coordinator.
        if (isVirtual) {
            return getMergingParent()?.coordinator
        }
        // rootNode is used when the layout node has no draw node.
        val node = layoutNode.findDrawNode() ?: rootNode
        return requireCoordinator(node, 8)
    }

    /** Whether this node merges the semantics of its descendants.  */
    val isMergingSemantics: Boolean
        get() = mergingEnabled && config.isMergingSemantics

    /** The configuration of this node, merged with its descendants when it merges semantics. */
    val mergedConfig: SemanticsConfiguration
        get() = if (isMergingSemantics) {
            // Get the copy to avoid overwriting the config
            config.copy().also { mergeConfigInto(it) }
        } else {
            config
        }

    /**
     * Merge the configurations of the children that don't merge by themselves into the mergedChild.
     */
    fun mergeConfigInto(mergedChild: SemanticsConfiguration) {
        // Merge all properties defined on both nodes.
        if (!config.isClearAndSetSemantics) {
            // Children that merge on their own become separate merged nodes, so they are skipped.
            // The recursion below folds in the grandchildren of the others.
            getChildList(virtualParent = false).forEach { child ->
                if (child.isMergingSemantics) return@forEach
                for ((key, curValue) in child.config.props) {
                    val _value = mergedChild.props[key]
                    // mergePolicy combines the value merged so far with the child's value. A null
                    // result leaves the existing entry as it was.
                    val value = (key as SemanticsKey<Any?>).mergePolicy(_value, curValue)
                    if (value != null) mergedChild.props[key] = value
                }
                child.mergeConfigInto(mergedChild)
            }
        }
    }

    /** The bounding box of this node, in root coordinates.  */
    val boundsInRoot: Bounds get() {
        val c = coordinator
        // A missing or detached coordinator gives Bounds.Empty, not stale coordinates.
        return if (c != null && c.tail.isAttached) {
            rootCoordinatesOf(c).boundsOf(c, true)
        } else {
            Bounds.Empty
        }
    }
    /** The bounding box of this node, in window coordinates.  */
    val boundsInWindow: Bounds get() {
        val c = coordinator
        return if (c != null && c.tail.isAttached) {
            windowBoundsOf(c)
        } else {
            Bounds.Empty
        }
    }

    /** A collection of children nodes.  */
    fun getChildList(virtualParent: Boolean): List<SemanticsNodeWrapper> {
        return when {
            // Virtual nodes are always leaves.
            isVirtual -> {
                emptyList()

            }
            else -> {
                buildList {
                    layoutNode.collectChildNodes(this@buildList)

                    // Add the virtual nodes built from this node's configuration.
                    if (virtualParent) {
                        // Virtual children are added only when this node merges and already has
                        // real children.
                        val outrange = config.props[SemanticsProperties.actionKey] as ActionValue?
                        if (outrange != null && config.isMergingSemantics && isNotEmpty()) {
                            add(copyWithConfig(outrange) {
                                it[SemanticsProperties.actionKey] = outrange
                            })
                        }
                        if (config.props.containsKey(SemanticsProperties.textKey) && isNotEmpty() && config.isMergingSemantics) {
                            val text = (config.props[SemanticsProperties.textKey] as List<String>?)?.firstOrNull()
                            if (text != null) {
                                // The text node goes at index 0, ahead of the action node and the
                                // real children. Only the first text entry is kept.
                                add(
                                    0,
                                    copyWithConfig(null) {
                                        it[SemanticsProperties.textKey] = listOf(text)
                                    }
                                )
                            }
                        }
                    }
                }

            }
        }
    }

    /**
     * Collects semantics modifier nodes in its children that don't have a parent.
     *
     * @param list temporary list to collecting modifier semantics nodes.
     */
    fun TreeNode.collectChildNodes(list: MutableList<SemanticsNodeWrapper>) {
        // Children are visited in sorted order, so the list keeps that order.
        val zSortedChildren = this.sortedChildren()

        zSortedChildren.forEach { child ->
            if (child.isAttached && !child.isDeactivated) {
                // A child whose nodes has(8) is added and not descended into. Otherwise its own
                // children are searched.
                if (child.nodes.has(8)) {
                    list.add(child.findNodeCoordinator(mergingEnabled))
                } else {
                    child.collectChildNodes(list)
                }
            }
        }
    }

    /** A virtual node with a custom [SemanticsConfiguration]. */
    fun copyWithConfig(
        outrange: ActionValue?,
        config: (SemanticsConfiguration) -> Unit,
    ): SemanticsNodeWrapper {
        // Both flags are cleared before the caller's block runs, so the block can still set them.
        val configuration = SemanticsConfiguration()
        configuration.isMergingSemantics = false
        configuration.isClearAndSetSemantics = false
        config(configuration)
        // The offsets keep virtual IDs apart from the source ID. For example, nodeId 7 becomes
        // 1000000007 with an action value and 2000000007 without. Int addition wraps negative when
        // nodeId is above 147483647.
        return SemanticsNodeWrapper(
            rootNode = ConfigRoot(config),
            mergingEnabled = false,
            layoutNode = TreeNode(
                nodeId + (if (outrange != null) 1000000000 else 2000000000),
                true
            ),
            config = configuration

        ).also {
            it.isVirtual = true
            it.original = this
        }
    }

    /**
     * Whether this node is considered an unmerged leaf for accessibility. That means it doesn't
     * have child nodes and it and isn't part of its parent's merged accessibility node.
     */
    val isUnmergedLeafNode: Boolean
        get() {
            // Virtual nodes, and nodes with any children including virtual ones, are never
            // unmerged leaves.
            if (isVirtual || getChildren(mergingEnabled = false, virtualParent = true).isNotEmpty()) {
                return false
            }
            // Any merging ancestor, however far up, absorbs this node. A null collapsedConfig
            // counts as not merging.
            var parent = layoutNode.parent
            while (parent != null) {
                val parentConfig = parent.collapsedConfig
                if (parentConfig?.isMergingSemantics == true) {
                    return false
                }
                parent = parent.parent
            }

            return true
        }
}
