// Stand-in for SmartRefreshLayout's api package under its obfuscated name u2c9u1d62: the interface names, handed on to the served library.
package u2c9u1d62

typealias u2bd_2 = com.scwang.smart.refresh.layout.api.RefreshFooter
typealias u2be_2 = com.scwang.smart.refresh.layout.api.RefreshHeader
typealias u2c6_2 = com.scwang.smart.refresh.layout.api.RefreshLayout
