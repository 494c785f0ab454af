package app.state

import a2.g1_2

val sharedInstance: g1_2.b_2.b_3<Any, Any> = g1_2.b_2.b_3()
