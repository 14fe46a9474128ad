package androidx.compose.ui.focus

/**
 * A [Modifier.Node] representing a component that can be focused via an explicit request.
 *
 * @param focusability optionally configure the focusability of this focus target node.
 */
fun FocusTargetModifierNode(
    focusability: Focusability = Focusability.Always,
    onFocusChange: ((previous: FocusState, current: FocusState) -> Unit)? = null
): FocusTargetModifierNode = FocusTargetNode(focusability, onFocusChange)

/**
 * Factory function to create a [FocusTargetModifierNode].
 */
@Suppress("DEPRECATION")
@Deprecated(
    message = "Use the other overload with added parameters for focusability and onFocusChange",
    level = DeprecationLevel.HIDDEN
)
/**
 * HIDDEN keeps already-compiled callers linking while new source resolves to the overload above.
 * This one passes only a dispatch-completed callback, no focusability or change listener.
 */
fun FocusTargetModifierNode(): FocusTargetModifierNode =
    FocusTargetNode(onDispatchEventsCompleted = InvalidateSemantics::onDispatchEventsCompleted)
