// Stand-in for BaseRecyclerViewAdapterHelper's animation package under its obfuscated name u2bfu2be: SlideInRightAnimation's name, handed on to the served library.
package u2bfu2be

typealias u2c6_2 = com.chad.library.adapter.base.animation.SlideInRightAnimation
